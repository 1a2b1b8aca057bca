/*
 * Specializes ComicCategory.ComicInfo by overriding each getter and setter shown so that they read
 * and write fields declared here, named with a trailing 2, instead of whatever storage the parent
 * uses. A value set through one of these setters is returned by the matching getter, and parent
 * methods that call these accessors get the subclass values through dynamic dispatch. None of the
 * setters call super, so any side effect of a parent setter does not happen on this type. No
 * accessor validates, converts or copies its value.
 */
package com.telbenex.zcomic.model;

import java.util.List;

public class SubjectComic extends ComicCategory.ComicInfo{
    /**
     * Each field below backs one getter and one setter named without the 2, for example name2
     * behind getName and setName; fields start null, 0 or false until a setter runs.
     */
    private String adminId2;

    private String adminName2;

    private String appCategoryName2;

    private String appId2;

    private String author2;

    /**
     * int counts start at 0, so getBuyCnt returns 0 before setBuyCnt is called.
     */
    private int buyCnt2;

    private String buyRate2;

    private String categoryId2;

    private int collectCnt2;

    /**
     * Starts false, so isCollected reports not collected until setCollected(true) runs.
     */
    private boolean collected2;

    private String content2;

    /**
     * long timestamps stay 0 until set; nothing here converts or checks their unit.
     */
    private long createTime2;

    private String id2;

    private String image2;

    private String isDownload2;

    private String isRepeat2;

    private String isRl2;

    private String isUpdate2;

    private String labelId2;

    private String labelName2;

    private String lastSectionId2;

    private String name2;

    private String payAmount2;

    private String payNode2;

    private String progress2;

    private String readSection2;

    private String remark2;

    private int rlCnt2;

    private long rlTime2;

    /**
     * Element type is unknown at compile time; the reference is kept exactly as passed, so later
     * changes to that list show through getSectionList.
     */
    private List<?> sectionList2;

    private String src2;

    private String srcName2;

    private String status2;

    private String type2;

    private String underseal2;

    private long upTime2;

    private int viewCnt2;

    private String zyCategoryId2;

    private String zyCategoryName2;

    /**
     * Returns adminId2; the parent's own getAdminId is never reached from here because super is
     * not called.
     */
    @Override
    public String getAdminId() {
        return adminId2;
    }

    @Override
    public String getAdminName() {
        return adminName2;
    }

    @Override
    public String getAppCategoryName() {
        return appCategoryName2;
    }

    @Override
    public String getAppId() {
        return appId2;
    }

    @Override
    public String getAuthor() {
        return author2;
    }

    @Override
    public int getBuyCnt() {
        return buyCnt2;
    }

    @Override
    public String getBuyRate() {
        return buyRate2;
    }

    @Override
    public String getCategoryId() {
        return categoryId2;
    }

    @Override
    public int getCollectCnt() {
        return collectCnt2;
    }

    /**
     * Uses the is prefix of the parent's declaration and reads collected2, so any value held by
     * the parent is never consulted.
     */
    @Override
    public boolean isCollected() {
        return collected2;
    }

    @Override
    public String getContent() {
        return content2;
    }

    @Override
    public long getCreateTime() {
        return createTime2;
    }

    @Override
    public String getId() {
        return id2;
    }

    @Override
    public String getImage() {
        return image2;
    }

    @Override
    public String getIsDownload() {
        return isDownload2;
    }

    @Override
    public String getIsRepeat() {
        return isRepeat2;
    }

    @Override
    public String getIsRl() {
        return isRl2;
    }

    @Override
    public String getIsUpdate() {
        return isUpdate2;
    }

    @Override
    public String getLabelId() {
        return labelId2;
    }

    @Override
    public String getLabelName() {
        return labelName2;
    }

    @Override
    public String getLastSectionId() {
        return lastSectionId2;
    }

    @Override
    public String getName() {
        return name2;
    }

    @Override
    public String getPayAmount() {
        return payAmount2;
    }

    @Override
    public String getPayNode() {
        return payNode2;
    }

    @Override
    public String getProgress() {
        return progress2;
    }

    @Override
    public String getReadSection() {
        return readSection2;
    }

    @Override
    public String getRemark() {
        return remark2;
    }

    @Override
    public int getRlCnt() {
        return rlCnt2;
    }

    @Override
    public long getRlTime() {
        return rlTime2;
    }

    /**
     * Returns the stored reference itself, or null if setSectionList was never called.
     */
    @Override
    public List<?> getSectionList() {
        return sectionList2;
    }

    @Override
    public String getSrc() {
        return src2;
    }

    @Override
    public String getSrcName() {
        return srcName2;
    }

    @Override
    public String getStatus() {
        return status2;
    }

    @Override
    public String getType() {
        return type2;
    }

    @Override
    public String getUnderseal() {
        return underseal2;
    }

    @Override
    public long getUpTime() {
        return upTime2;
    }

    @Override
    public int getViewCnt() {
        return viewCnt2;
    }

    @Override
    public String getZyCategoryId() {
        return zyCategoryId2;
    }

    @Override
    public String getZyCategoryName() {
        return zyCategoryName2;
    }

    /**
     * Overrides without calling super: after setAdminId("x"), getAdminId() returns "x" from
     * adminId2, and the same pattern holds for each setter below.
     */
    @Override
    public void setAdminId(String adminId) {
        this.adminId2 = adminId;
    }

    @Override
    public void setAdminName(String adminName) {
        this.adminName2 = adminName;
    }

    @Override
    public void setAppCategoryName(String appCategoryName) {
        this.appCategoryName2 = appCategoryName;
    }

    @Override
    public void setAppId(String appId) {
        this.appId2 = appId;
    }

    @Override
    public void setAuthor(String author) {
        this.author2 = author;
    }

    /**
     * Stores the count as given; negative values are accepted since nothing checks the range.
     */
    @Override
    public void setBuyCnt(int buyCnt) {
        this.buyCnt2 = buyCnt;
    }

    @Override
    public void setBuyRate(String buyRate) {
        this.buyRate2 = buyRate;
    }

    @Override
    public void setCategoryId(String categoryId) {
        this.categoryId2 = categoryId;
    }

    @Override
    public void setCollectCnt(int collectCnt) {
        this.collectCnt2 = collectCnt;
    }

    @Override
    public void setCollected(boolean collected) {
        this.collected2 = collected;
    }

    @Override
    public void setContent(String content) {
        this.content2 = content;
    }

    /**
     * Stores the long as given; createTime2, upTime2 and rlTime2 are independent, with no ordering
     * enforced between them.
     */
    @Override
    public void setCreateTime(long createTime) {
        this.createTime2 = createTime;
    }

    @Override
    public void setId(String id) {
        this.id2 = id;
    }

    @Override
    public void setImage(String image) {
        this.image2 = image;
    }

    @Override
    public void setIsDownload(String isDownload) {
        this.isDownload2 = isDownload;
    }

    @Override
    public void setIsRepeat(String isRepeat) {
        this.isRepeat2 = isRepeat;
    }

    @Override
    public void setIsRl(String isRl) {
        this.isRl2 = isRl;
    }

    @Override
    public void setIsUpdate(String isUpdate) {
        this.isUpdate2 = isUpdate;
    }

    @Override
    public void setLabelId(String labelId) {
        this.labelId2 = labelId;
    }

    @Override
    public void setLabelName(String labelName) {
        this.labelName2 = labelName;
    }

    @Override
    public void setLastSectionId(String lastSectionId) {
        this.lastSectionId2 = lastSectionId;
    }

    /**
     * Sets name2 only; a parent method calling getName() then sees this value because the call
     * dispatches to the override.
     */
    @Override
    public void setName(String name) {
        this.name2 = name;
    }

    @Override
    public void setPayAmount(String payAmount) {
        this.payAmount2 = payAmount;
    }

    @Override
    public void setPayNode(String payNode) {
        this.payNode2 = payNode;
    }

    @Override
    public void setProgress(String progress) {
        this.progress2 = progress;
    }

    @Override
    public void setReadSection(String readSection) {
        this.readSection2 = readSection;
    }

    @Override
    public void setRemark(String remark) {
        this.remark2 = remark;
    }

    @Override
    public void setRlCnt(int rlCnt) {
        this.rlCnt2 = rlCnt;
    }

    @Override
    public void setRlTime(long rlTime) {
        this.rlTime2 = rlTime;
    }

    /**
     * Keeps the caller's list reference, including null; no copy is made, so the caller and this
     * object share one list.
     */
    @Override
    public void setSectionList(List<?> sectionList) {
        this.sectionList2 = sectionList;
    }

    @Override
    public void setSrc(String src) {
        this.src2 = src;
    }

    @Override
    public void setSrcName(String srcName) {
        this.srcName2 = srcName;
    }

    @Override
    public void setStatus(String status) {
        this.status2 = status;
    }

    @Override
    public void setType(String type) {
        this.type2 = type;
    }

    @Override
    public void setUnderseal(String underseal) {
        this.underseal2 = underseal;
    }

    @Override
    public void setUpTime(long upTime) {
        this.upTime2 = upTime;
    }

    @Override
    public void setViewCnt(int viewCnt) {
        this.viewCnt2 = viewCnt;
    }

    @Override
    public void setZyCategoryId(String zyCategoryId) {
        this.zyCategoryId2 = zyCategoryId;
    }

    @Override
    public void setZyCategoryName(String zyCategoryName) {
        this.zyCategoryName2 = zyCategoryName;
    }
}
