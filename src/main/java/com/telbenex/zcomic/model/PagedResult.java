/*
 * Carries one page of comic results: a total count, the page index, the number of pages and the
 * list of items on this page. ComicItem has almost the same fields as ComicDetail, yet apart from
 * getAppName its getters return raw stored values. Its image may be null, progress is not turned
 * into a label, underseal has no host in front and viewCnt stays an int. Code that needs the
 * display forms must build them itself or use ComicDetail.
 */
package com.telbenex.zcomic.model;

import android.text.TextUtils;

import java.util.List;

/**
 * Unlike ComicDetail, neither this class nor ComicItem implements Serializable, so their instances
 * cannot go through Java serialization as they are.
 */
public class PagedResult {

    /**
     * count, index and pageTotal are ints defaulting to 0; nothing checks that index lies within
     * pageTotal or that data holds count items.
     */
    private int count;
    private int index;
    private int pageTotal;
    /**
     * data is returned and set by reference and stays null until set, so an unset page yields null
     * rather than an empty list.
     */
    private List<ComicItem> data;

    public int getCount() {
        return count;
    }

    /**
     * Returns the same list object held in data, so changes made by the caller alter this page.
     */
    public List<ComicItem> getData() {
        return data;
    }

    /**
     * index is returned as stored; this class does not fix whether it counts from 0 or 1.
     */
    public int getIndex() {
        return index;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<ComicItem> data) {
        this.data = data;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    /**
     * Represents one comic on a list page; it is a static nested class, so it can be created
     * without a PagedResult instance.
     */
    public static class ComicItem {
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
         * collected is read through isCollected and defaults to false.
         */
        private boolean collected;
        private String content;
        /**
         * createTime, rlTime and upTime are longs that read 0 until set.
         */
        private long createTime;
        private String id;
        /**
         * image stays raw here, so getImage returns null when unset, unlike ComicDetail.getImage,
         * which substitutes an empty string.
         */
        private String image;
        private String isDownload;
        private String isRepeat;
        private String isRl;
        private String isUpdate;
        /**
         * There is no isUpload field here, so that value from ComicDetail has no counterpart in a
         * list item.
         */
        private String labelId;
        private String labelName;
        private String lastSectionId;
        private String name;
        private String payAmount;
        private String payNode;
        /**
         * progress is returned as stored, without the mapping of "0" to a label that ComicDetail
         * applies.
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
         * underseal is returned without ApiUrls.IMG_HOST in front, so building a full address is
         * left to the caller.
         */
        private String underseal;
        private long upTime;
        /**
         * viewCnt is returned as an int, with no 万 or 亿 shortening.
         */
        private int viewCnt;
        private String zyCategoryId;
        private String zyCategoryName;
        /**
         * sectionList has no fixed element type, unlike ComicDetail's list of ComicSection, so its
         * elements must be cast before use.
         */
        private List<?> sectionList;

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
         * Falls back to name when appName is null or empty, the same rule as
         * ComicDetail.getAppName.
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

        public String getUnderseal() {
            return underseal;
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

        /**
         * A null or empty image is kept as is.
         */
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

        /**
         * Stored without checks; getProgress hands back the same value, null included.
         */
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
         * Stores the list as given; any element type is accepted, so nothing checks that the
         * elements are sections.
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

        public void setUnderseal(String underseal) {
            this.underseal = underseal;
        }

        public void setUpTime(long upTime) {
            this.upTime = upTime;
        }

        /**
         * Any int is accepted, including negatives, and no formatting is applied on the way in or
         * out.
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
}
