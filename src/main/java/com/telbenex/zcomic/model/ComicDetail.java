/*
 * Carries the full detail of one comic plus its list of sections. Both this class and the nested
 * section type are Serializable, so an instance can pass whole through Java serialization. Most
 * getters return the stored value as is, but a few build display text: the app name falls back to
 * the name, a null image becomes an empty string, progress maps to one of two labels, the
 * underseal path gets the image host in front, and the view count is shortened with 万 or 亿.
 * Setters store values without checks, so these getters are where missing data is handled.
 */
package com.telbenex.zcomic.model;

import android.text.TextUtils;

import app.math.ArithUtil;
import com.telbenex.zcomic.adapter.ApiUrls;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field makes instances serialized earlier fail to deserialize.
 */
public class ComicDetail implements Serializable {

    private String adminId;
    private String adminName;
    private String appCategoryName;
    private String appId;
    private String appName;
    private String author;
    private int buyCnt;
    private String buyRate;
    private String categoryId;
    private int collectCnt;
    /**
     * collected is read through isCollected rather than a get accessor and defaults to false.
     */
    private boolean collected;
    private String content;
    /**
     * createTime, rlTime and upTime are longs that read 0 until set.
     */
    private long createTime;
    private String id;
    private String image;
    private String isDownload;
    private String isRepeat;
    private String isRl;
    private String isUpdate;
    private String isUpload;
    private String labelId;
    private String labelName;
    private String lastSectionId;
    private String name;
    private String payAmount;
    private String payNode;
    /**
     * progress is kept raw; only getProgress turns it into a label.
     */
    private String progress;
    private String readSection;
    private String remark;
    private int rlCnt;
    private long rlTime;
    private String src;
    private String srcName;
    private String status;
    private String type;
    /**
     * underseal holds only the path that getUnderseal joins to the image host; the setter stores
     * it without the host.
     */
    private String underseal;
    private long upTime;
    /**
     * viewCnt is stored as an int but is read back only as formatted text through getViewCnt.
     */
    private int viewCnt;
    private String zyCategoryId;
    private String zyCategoryName;

    /**
     * sectionList is returned and set by reference, so a caller's changes to the list are seen by
     * this object; for serialization, the runtime list type must also be Serializable.
     */
    private List<ComicSection> sectionList;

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

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so either one makes this return
     * name instead, which may itself be null.
     */
    public String getAppName() {
        return TextUtils.isEmpty(appName) ? name : appName;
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

    /**
     * Turns a null image into an empty string, so the result is never null; an empty stored value
     * passes through as empty.
     */
    public String getImage() {
        return image == null ? "" : image;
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

    /**
     * Only the exact string "0" gives 连载中 (ongoing); every other value, including an empty string,
     * gives 已完结 (finished). progress must be non-null here, because equals is called on it.
     */
    public String getProgress() {
        return progress.equals("0") ? "连载中" : "已完结";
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

    public List<ComicSection> getSectionList() {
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

    public String getUnderseal() {
        // underseal is appended to ApiUrls.IMG_HOST, so it must be a path relative to that
        // origin. A null value becomes the text null after the origin.
        return ApiUrls.IMG_HOST + underseal;
    }

    public long getUpTime() {
        return upTime;
    }

    /**
     * Picks one of three formats by size. For example, 9999 returns "9999"; 25000 is divided by
     * 10000 with 2 passed as the scale argument, giving 2.5 before the 万 suffix; 150000000 is
     * divided by 100000000, giving 1.5 before the 亿 suffix. Zero and negative counts fall into the
     * first branch and print as plain digits.
     */
    public String getViewCnt() {


        // Once the first test fails, viewCnt >= 10000 is always true, so only the upper bound
        // decides between 万 and 亿; since an int tops out near 2.1 billion, the 亿 branch covers
        // 100000000 up to that limit.
        return (viewCnt < 10000) ? viewCnt + "" : (viewCnt >= 10000 && viewCnt < 100000000 ? (ArithUtil.div(viewCnt, 10000d, 2) + "万") : (ArithUtil.div(viewCnt, 100000000d, 2) + "亿"));
    }

    public String getZyCategoryId() {
        return zyCategoryId;
    }

    public String getZyCategoryName() {
        return zyCategoryName;
    }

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

    public void setSectionList(List<ComicSection> sectionList) {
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

    public void setUnderseal(String underseal) {
        this.underseal = underseal;
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    public void setViewCnt(int viewCnt) {
        this.viewCnt = viewCnt;
    }

    public void setZyCategoryId(String zyCategoryId) {
        this.zyCategoryId = zyCategoryId;
    }

    public void setZyCategoryName(String zyCategoryName) {
        this.zyCategoryName = zyCategoryName;
    }

    /**
     * Describes one section of the comic, mostly in string fields, with sort as an int and needPay
     * and lastChapter as booleans read through is accessors. It implements Serializable so it can
     * travel inside the parent's sectionList, and unlike the parent, its getters apply no
     * conversion.
     */
    public static class ComicSection implements Serializable {
        private String comicId;
        private String comicImg;
        private String comicName;
        private String comicPayAmount;
        private String comicRemark;
        private String id;
        /**
         * index is a String kept apart from the int sort; nothing in this class relates the two.
         */
        private String index;
        private String isUpdate;
        private String isUpload;
        private String name;
        /**
         * needPay and lastChapter default to false until set.
         */
        private boolean needPay;
        private String payAmount;
        private String questStatus;
        /**
         * sort defaults to 0 when not set.
         */
        private int sort;
        private boolean lastChapter;
        private String status;
        /**
         * itemList has no fixed element type, so callers must cast its elements; for the enclosing
         * object to serialize, those elements must be Serializable too.
         */
        private List<?> itemList;

        public String getComicId() {
            return comicId;
        }

        public String getComicImg() {
            return comicImg;
        }

        public String getComicName() {
            return comicName;
        }

        public String getComicPayAmount() {
            return comicPayAmount;
        }

        public String getComicRemark() {
            return comicRemark;
        }

        public String getId() {
            return id;
        }

        public String getIndex() {
            return index;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getIsUpload() {
            return isUpload;
        }

        public List<?> getItemList() {
            return itemList;
        }

        public String getName() {
            return name;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getQuestStatus() {
            return questStatus;
        }

        public int getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }

        public boolean isLastChapter() {
            return lastChapter;
        }

        public boolean isNeedPay() {
            return needPay;
        }

        public void setComicId(String comicId) {
            this.comicId = comicId;
        }

        public void setComicImg(String comicImg) {
            this.comicImg = comicImg;
        }

        public void setComicName(String comicName) {
            this.comicName = comicName;
        }

        public void setComicPayAmount(String comicPayAmount) {
            this.comicPayAmount = comicPayAmount;
        }

        public void setComicRemark(String comicRemark) {
            this.comicRemark = comicRemark;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
        }

        public void setIsUpload(String isUpload) {
            this.isUpload = isUpload;
        }

        public void setItemList(List<?> itemList) {
            this.itemList = itemList;
        }

        public void setLastChapter(boolean lastChapter) {
            this.lastChapter = lastChapter;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeedPay(boolean needPay) {
            this.needPay = needPay;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setQuestStatus(String questStatus) {
            this.questStatus = questStatus;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
