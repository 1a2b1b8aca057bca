/*
 * Plain holder for one comic record: each private field has a getter and a setter that read or
 * write it directly, apart from the two getters the class comment covers. No field is initialised
 * and no setter validates, so unset strings read as null, numbers as 0, and collected as false.
 */
package com.telbenex.zcomic.model;

import android.text.TextUtils;

import java.util.List;

/**
 * Comic detail with the same fields as ComicCategory.ComicInfo, except updateTime. Two getters do
 * not return the stored value: getAppName may shorten it and getUnderseal prefixes it. Copying
 * values from these getters into the setters therefore changes them.
 */
public class GuessLikeComic {

    private String adminId;
    private String adminName;
    private String appCategoryName;
    private String appId;
    /**
     * Holds the full text as set; the shortening and the fallback to name happen only when
     * getAppName reads it.
     */
    private String appName;
    private String author;
    /**
     * Counts are plain ints with no range check, so a negative value comes back unchanged.
     */
    private int buyCnt;
    /**
     * Rates and amounts are kept as strings, so no numeric parsing or formatting happens here.
     */
    private String buyRate;
    private String categoryId;
    private int collectCnt;
    /**
     * The only boolean field; its getter is isCollected, following the JavaBeans naming for
     * booleans.
     */
    private boolean collected;
    private String content;
    /**
     * Times are longs stored exactly as given; this class does no unit or zone conversion.
     */
    private long createTime;
    /**
     * Identifier kept as text; nothing here checks that it is set or unique.
     */
    private String id;
    /**
     * Returned unchanged by getImage, with no server prefix, unlike underseal.
     */
    private String image;
    /**
     * These is-prefixed flags are strings, not booleans, so callers compare their text and get
     * null when a flag was never set.
     */
    private String isDownload;
    private String isRepeat;
    private String isRl;
    private String isUpdate;
    private String isUpload;
    private String labelId;
    private String labelName;
    /**
     * Stored as text; nothing here relates it to the entries of sectionList.
     */
    private String lastSectionId;
    /**
     * Also the value getAppName falls back to when appName is null or empty.
     */
    private String name;
    /**
     * Text, like buyRate; an empty or null value is kept as it is.
     */
    private String payAmount;
    private String payNode;
    private String progress;
    private String readSection;
    private String remark;
    private int rlCnt;
    /**
     * Like createTime and upTime, a raw long with no conversion.
     */
    private long rlTime;
    /**
     * The element type is not fixed, so entries can be read only as Object. ComicFullDetail types
     * the same field as ComicItem.
     */
    private List<?> sectionList;
    /**
     * Raw source value; getSrc adds no prefix.
     */
    private String src;
    private String srcName;
    /**
     * Status and type are free text; this class maps no values to meanings.
     */
    private String status;
    private String type;
    /**
     * Holds only the path part; getUnderseal adds the server address on every read and never
     * stores it back.
     */
    private String underseal;
    private long upTime;
    /**
     * View count as set; nothing in this class increments it.
     */
    private int viewCnt;
    private String zyCategoryId;
    private String zyCategoryName;

    public String getAdminId() {
        return adminId;
    }

    public String getAdminName() {
        return adminName;
    }

    public String getAppCategoryName() {
        return appCategoryName;
    }

    public String getAppId() {
        return appId;
    }

    // Falls back to the comic name; long app names are cut to 8 characters
    public String getAppName() {
        // Only names longer than 8 characters are cut. A name of exactly 8 stays as it is, while
        // one of 10 gives its first 8 plus "...", 11 characters in all. If appName is null or "",
        // name is returned unchanged and may itself be null.
        return TextUtils.isEmpty(appName) ? name : (appName.length() > 8? appName.substring(0, 8) + "..." : appName);
    }

    public String getAuthor() {
        return author;
    }

    public int getBuyCnt() {
        return buyCnt;
    }

    public String getBuyRate() {
        return buyRate;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getCollectCnt() {
        return collectCnt;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsDownload() {
        return isDownload;
    }

    public String getIsRepeat() {
        return isRepeat;
    }

    public String getIsRl() {
        return isRl;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getIsUpload() {
        return isUpload;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLastSectionId() {
        return lastSectionId;
    }

    public String getName() {
        return name;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayNode() {
        return payNode;
    }

    public String getProgress() {
        return progress;
    }

    public String getReadSection() {
        return readSection;
    }

    public String getRemark() {
        return remark;
    }

    public int getRlCnt() {
        return rlCnt;
    }

    public long getRlTime() {
        return rlTime;
    }

    /**
     * Returns the stored list object itself rather than a copy, so changes made to it show in this
     * record.
     */
    public List<?> getSectionList() {
        return sectionList;
    }

    public String getSrc() {
        return src;
    }

    public String getSrcName() {
        return srcName;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    // The stored value is a path on the server; prefix it with the server address
    public String getUnderseal() {
        // Each call adds the prefix to whatever is stored, so passing the result back into
        // setUnderseal would prefix it twice.
        return "http://www.app-server.example:9000" + underseal;
    }

    public long getUpTime() {
        return upTime;
    }

    public int getViewCnt() {
        return viewCnt;
    }

    public String getZyCategoryId() {
        return zyCategoryId;
    }

    public String getZyCategoryName() {
        return zyCategoryName;
    }

    /**
     * False until setCollected(true) runs.
     */
    public boolean isCollected() {
        return collected;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setAppCategoryName(String appCategoryName) {
        this.appCategoryName = appCategoryName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Stores the value as given, so for names over 8 characters this setter and getAppName are not
     * inverses.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBuyCnt(int buyCnt) {
        this.buyCnt = buyCnt;
    }

    public void setBuyRate(String buyRate) {
        this.buyRate = buyRate;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCollectCnt(int collectCnt) {
        this.collectCnt = collectCnt;
    }

    /**
     * The only way collected changes; nothing in this class flips it by itself.
     */
    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }

    public void setIsRepeat(String isRepeat) {
        this.isRepeat = isRepeat;
    }

    public void setIsRl(String isRl) {
        this.isRl = isRl;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLastSectionId(String lastSectionId) {
        this.lastSectionId = lastSectionId;
    }

    /**
     * Changing name also changes getAppName's result whenever appName is null or empty.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayNode(String payNode) {
        this.payNode = payNode;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setReadSection(String readSection) {
        this.readSection = readSection;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRlCnt(int rlCnt) {
        this.rlCnt = rlCnt;
    }

    public void setRlTime(long rlTime) {
        this.rlTime = rlTime;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are visible here; null stays
     * null.
     */
    public void setSectionList(List<?> sectionList) {
        this.sectionList = sectionList;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores the value unchanged; the server prefix is added only when getUnderseal reads it.
     */
    public void setUnderseal(String underseal) {
        this.underseal = underseal;
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    /**
     * Accepts any int, including negatives.
     */
    public void setViewCnt(int viewCnt) {
        this.viewCnt = viewCnt;
    }

    public void setZyCategoryId(String zyCategoryId) {
        this.zyCategoryId = zyCategoryId;
    }

    public void setZyCategoryName(String zyCategoryName) {
        this.zyCategoryName = zyCategoryName;
    }
}
