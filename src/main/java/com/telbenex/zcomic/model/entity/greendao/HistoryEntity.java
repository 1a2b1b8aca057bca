/*
 * Holds one history record as seventeen mutable fields with plain getters and setters. The
 * accessors do no checks, so callers can store null strings or any int value. An instance starts
 * either fully filled by the long constructor or empty from the no-arg one, and is then changed
 * field by field.
 */
package com.telbenex.zcomic.model.entity.greendao;

public class HistoryEntity {
    /**
     * id is the only nullable number; the eight int fields and time cannot hold null and start at
     * 0.
     */
    Long id;
    /**
     * The fields have package access, so code in this package can read or write them without going
     * through the accessors.
     */
    String comicAuthor;
    String comicId;
    String comicImg;
    int sectionSize;
    String comicAppName;
    String comicSectionId;
    int comicSectionPage;
    String comicItemSectionId;
    int comicItemPosition;
    /**
     * Unlike the other numeric fields, time is a long and can hold values beyond the int range.
     */
    long time;
    int readStatus;
    int loginStatus;
    int upStatus;
    int buyStatus;
    int collectionStatus;
    String status;
    /**
     * Arguments follow the field declaration order; swapping two neighbouring arguments of the
     * same type still compiles, for example comicSectionId and comicItemSectionId, or two of the
     * trailing status ints.
     */
    public HistoryEntity(Long id, String comicAuthor, String comicId,
            String comicImg, int sectionSize, String comicAppName,
            String comicSectionId, int comicSectionPage,
            String comicItemSectionId, int comicItemPosition, long time,
            int readStatus, int loginStatus, int upStatus, int buyStatus,
            int collectionStatus, String status) {
        this.id = id;
        this.comicAuthor = comicAuthor;
        this.comicId = comicId;
        this.comicImg = comicImg;
        this.sectionSize = sectionSize;
        this.comicAppName = comicAppName;
        this.comicSectionId = comicSectionId;
        this.comicSectionPage = comicSectionPage;
        this.comicItemSectionId = comicItemSectionId;
        this.comicItemPosition = comicItemPosition;
        this.time = time;
        this.readStatus = readStatus;
        this.loginStatus = loginStatus;
        this.upStatus = upStatus;
        this.buyStatus = buyStatus;
        this.collectionStatus = collectionStatus;
        this.status = status;
    }
    /**
     * Leaves every String and id null and every int and time at 0 until the setters run.
     */
    public HistoryEntity() {
    }
    public int getBuyStatus() {
        return this.buyStatus;
    }
    public int getCollectionStatus() {
        return this.collectionStatus;
    }
    public String getComicAppName() {
        return this.comicAppName;
    }
    public String getComicAuthor() {
        return this.comicAuthor;
    }
    public String getComicId() {
        return this.comicId;
    }
    public String getComicImg() {
        return this.comicImg;
    }
    public int getComicItemPosition() {
        return this.comicItemPosition;
    }
    public String getComicItemSectionId() {
        return this.comicItemSectionId;
    }
    public String getComicSectionId() {
        return this.comicSectionId;
    }
    public int getComicSectionPage() {
        return this.comicSectionPage;
    }
    /**
     * Can return null, because id is the one boxed numeric field.
     */
    public Long getId() {
        return this.id;
    }
    public int getLoginStatus() {
        return this.loginStatus;
    }
    public int getReadStatus() {
        return this.readStatus;
    }
    public int getSectionSize() {
        return this.sectionSize;
    }
    public String getStatus() {
        return this.status;
    }
    public long getTime() {
        return this.time;
    }
    public int getUpStatus() {
        return this.upStatus;
    }
    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }
    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }
    public void setComicAppName(String comicAppName) {
        this.comicAppName = comicAppName;
    }
    public void setComicAuthor(String comicAuthor) {
        this.comicAuthor = comicAuthor;
    }
    public void setComicId(String comicId) {
        this.comicId = comicId;
    }
    public void setComicImg(String comicImg) {
        this.comicImg = comicImg;
    }
    public void setComicItemPosition(int comicItemPosition) {
        this.comicItemPosition = comicItemPosition;
    }
    public void setComicItemSectionId(String comicItemSectionId) {
        this.comicItemSectionId = comicItemSectionId;
    }
    public void setComicSectionId(String comicSectionId) {
        this.comicSectionId = comicSectionId;
    }
    public void setComicSectionPage(int comicSectionPage) {
        this.comicSectionPage = comicSectionPage;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }
    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
    public void setSectionSize(int sectionSize) {
        this.sectionSize = sectionSize;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public void setUpStatus(int upStatus) {
        this.upStatus = upStatus;
    }

}
