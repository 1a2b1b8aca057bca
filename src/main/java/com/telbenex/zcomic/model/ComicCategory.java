/*
 * Holds one category of comics as a plain data object: the category's own identifiers, name, sort
 * value, status and type, plus a list of ComicInfo entries for the comics in it. Both classes only
 * store values and hand them back through getters and setters, with no validation. Every field
 * keeps its Java default (null, 0 or false) until its setter runs. The only logic is
 * ComicInfo.getAppName, which substitutes a value when read, not when written.
 */
package com.telbenex.zcomic.model;

import android.text.TextUtils;

import java.util.List;

public class ComicCategory {
    private String appId;
    /**
     * categoryId is stored apart from id; this class never relates or checks the two.
     */
    private String categoryId;
    private String id;
    private String name;
    /**
     * An int, so an unset sort reads as 0 and cannot be told apart from an explicit 0; nothing in
     * this class uses it to order list.
     */
    private int sort;
    private String status;
    private String type;
    /**
     * May be null as well as empty when no comics were set, so callers should check both before
     * iterating.
     */
    private List<ComicInfo> list;

    public String getAppId() {
        return appId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this category's contents.
     */
    public List<ComicInfo> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to that list show
     * through getList.
     */
    public void setList(List<ComicInfo> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One comic inside a category. Its fields match GuessLikeComic almost one to one, but this class
     * also has updateTime. Its getAppName never returns null, while GuessLikeComic's can. The counts
     * and times are primitives and read as 0 when never set.
     */
    public static class ComicInfo {
        private String adminId;
        private String adminName;
        private String appCategoryName;
        private String appId;
        private String appName;
        private String author;
        /**
         * buyCnt, collectCnt, rlCnt and viewCnt are ints, so each reads 0 both when unset and when
         * truly zero.
         */
        private int buyCnt;
        /**
         * Kept as text, as are payAmount, progress and readSection; no numeric parsing or
         * formatting happens in this class.
         */
        private String buyRate;
        /**
         * ComicInfo holds three category references, categoryId, appCategoryName and the
         * zyCategoryId/zyCategoryName pair, each set on its own; nothing here matches them to the
         * enclosing ComicCategory.
         */
        private String categoryId;
        private int collectCnt;
        /**
         * The only boolean field in ComicInfo; its getter is isCollected, not getCollected.
         */
        private boolean collected;
        private String content;
        /**
         * createTime, rlTime, upTime and updateTime are longs holding whatever value was set; this
         * class does no date conversion and they read 0 when unset.
         */
        private long createTime;
        private String id;
        private String image;
        /**
         * The is-prefixed fields are Strings, not booleans, so they can hold null, empty or any
         * text; this class gives none of their values a meaning.
         */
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
        private String progress;
        private String readSection;
        private String remark;
        private int rlCnt;
        private long rlTime;
        /**
         * Typed List<?>, so elements come back as Object and a caller must cast them;
         * ComicFullDetail keeps the same field as List<ComicItem>.
         */
        private List<?> sectionList;
        private String src;
        private String srcName;
        private String status;
        private String type;
        private String underseal;
        private long upTime;
        private long updateTime;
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

        // Falls back to the comic name, then to an empty string
        public String getAppName() {
            // Reads as TextUtils.isEmpty(appName) ? (TextUtils.isEmpty(name) ? "" : name) :
            // appName. For example appName null and name "Ace" gives "Ace", appName "" and name
            // null gives "", and appName "Bolt" gives "Bolt" whatever name is. A whitespace-only
            // appName such as " " is not empty to TextUtils.isEmpty and is returned as is.
            return TextUtils.isEmpty(appName) ? TextUtils.isEmpty(name) ? "" : name : appName;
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
         * Returns the stored list reference, or null if it was never set.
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

        public String getUnderseal() {
            return underseal;
        }

        public long getUpTime() {
            return upTime;
        }

        public long getUpdateTime() {
            return updateTime;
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

        /**
         * Stores the raw value, null or empty included; the fallback to name applies only when
         * reading through getAppName.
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
         * Besides setting name, this changes what getAppName returns whenever appName is null or
         * empty.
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

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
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
    }
}
