/*
 * Holds the full detail of one comic as a plain data object with three levels: the comic itself,
 * its sectionList of ComicItem entries, and inside each ComicItem an itemList of ComicSection
 * entries. Every class here only stores values and hands them back through getters and setters.
 * Every field keeps its Java default until set, and every list may be null. The one substitution
 * on read is getStatus, which turns a null or empty status into an empty string; each other getter
 * returns its field unchanged.
 */
package com.telbenex.zcomic.model;

import android.text.TextUtils;

import java.util.List;

/**
 * Full comic detail along with its chapter list. Compared with GuessLikeComic, it adds pay,
 * shareCnt, sort and upDateStr, and it types sectionList as ComicItem. It returns appName and
 * underseal exactly as stored.
 */
public class ComicFullDetail {
    private String adminId;
    private String adminName;
    private String appCategoryName;
    private String appId;
    private String appName;
    private String author;
    /**
     * buyCnt, collectCnt, rlCnt, shareCnt, sort and viewCnt are ints, so unset and zero both read
     * as 0.
     */
    private int buyCnt;
    private String buyRate;
    /**
     * categoryId, appCategoryName and the zyCategoryId/zyCategoryName pair are set independently;
     * nothing here checks them against each other.
     */
    private String categoryId;
    private int collectCnt;
    /**
     * collected and pay are the only booleans at this level, read through isCollected and isPay.
     */
    private boolean collected;
    private String content;
    /**
     * createTime, rlTime and upTime are longs that read 0 when unset; this class does no
     * conversion to or from dates.
     */
    private long createTime;
    /**
     * Nothing here ensures that each ComicItem's comicId equals this id; the two are set
     * separately.
     */
    private String id;
    private String image;
    /**
     * Like the other is-prefixed fields, a String rather than a boolean, so it can be null, empty
     * or any text; no value is given a meaning here.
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
    /**
     * A boolean kept apart from payAmount and payNode, which are Strings; nothing in this class
     * keeps pay consistent with them.
     */
    private boolean pay;
    private String payAmount;
    private String payNode;
    private String progress;
    private String readSection;
    private String remark;
    private int rlCnt;
    private long rlTime;
    /**
     * Unlike ComicInfo's List<?>, this list is typed, so elements come back as ComicItem with no
     * cast.
     */
    private List<ComicItem> sectionList;
    private int shareCnt;
    /**
     * Nothing in this class sorts sectionList by this or any other value; the list keeps the order
     * it was stored in.
     */
    private int sort;
    private String src;
    private String srcName;
    private String status;
    private String type;
    private String underseal;
    /**
     * A String kept beside the long upTime; neither is derived from the other here, so setting one
     * leaves the other unchanged.
     */
    private String upDateStr;
    private long upTime;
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

    /**
     * There is no fallback to name and no shortening here, unlike ComicInfo and GuessLikeComic. It
     * returns null when appName is unset.
     */
    public String getAppName() {
        return appName;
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
     * Returns the stored list itself, not a copy, or null if never set; edits made through it
     * change this object.
     */
    public List<ComicItem> getSectionList() {
        return sectionList;
    }

    public int getShareCnt() {
        return shareCnt;
    }

    public int getSort() {
        return sort;
    }

    public String getSrc() {
        return src;
    }

    public String getSrcName() {
        return srcName;
    }

    public String getStatus() {
        // Null and empty both become "", so callers can call methods on the result without a null
        // check; a non-empty value such as "1" is returned unchanged. setStatus still stores null
        // as given, so the substitution happens only here.
        return TextUtils.isEmpty(status) ? "" : status;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the stored value as is, without the prefix that GuessLikeComic.getUnderseal adds.
     */
    public String getUnderseal() {
        return underseal;
    }

    public String getUpDateStr() {
        return upDateStr;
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

    public boolean isPay() {
        return pay;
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

    public void setPay(boolean pay) {
        this.pay = pay;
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
     * Keeps the caller's list by reference; later changes the caller makes show through
     * getSectionList.
     */
    public void setSectionList(List<ComicItem> sectionList) {
        this.sectionList = sectionList;
    }

    public void setShareCnt(int shareCnt) {
        this.shareCnt = shareCnt;
    }

    public void setSort(int sort) {
        this.sort = sort;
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

    public void setUpDateStr(String upDateStr) {
        this.upDateStr = upDateStr;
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
     * One entry of sectionList. Besides its own id, name, sort and status, it repeats comic-level
     * data in comicId, comicImg, comicName, comicPayAmount and comicRemark, and holds its own
     * sections in itemList.
     */
    public static class ComicItem {
        private String comicId;
        private String comicImg;
        private String comicName;
        private String comicPayAmount;
        private String comicRemark;
        private String id;
        /**
         * A String, separate from the int sort; nothing here keeps the two in step or parses index
         * as a number.
         */
        private String index;
        /**
         * May be null as well as empty; holds ComicSection entries in the order they were stored.
         */
        private List<ComicSection> itemList;
        private String isUpdate;
        private String isUpload;
        /**
         * The one boolean in ComicItem, read through isNeedPay; it is stored apart from payAmount
         * and comicPayAmount and is not computed from them.
         */
        private boolean needPay;
        private String name;
        private String payAmount;
        /**
         * questStatus and status are separate Strings; neither is checked or mapped to a meaning
         * here.
         */
        private String questStatus;
        private int sort;
        private String status;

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

        /**
         * Returns the stored list reference, so changes made through it affect this item.
         */
        public List<ComicSection> getItemList() {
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

        public void setItemList(List<ComicSection> itemList) {
            this.itemList = itemList;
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

        /**
         * The innermost level: one section with its own id, a separate sectionId, an int sort, a
         * title and a url, all stored and returned unchanged.
         */
        public static class ComicSection {
            private String id;
            private String sectionId;
            /**
             * An int that reads 0 when unset; nothing here reorders itemList by it.
             */
            private int sort;
            private String title;
            /**
             * Returned exactly as stored; its format is not checked here.
             */
            private String url;

            public String getId() {
                return id;
            }

            public String getSectionId() {
                return sectionId;
            }

            public int getSort() {
                return sort;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
