/*
 * Mutable record for one comic: its id, image, author, app name and status, the section and item
 * being read, the page reached and a section count. Every accessor stores and returns values
 * unchanged except getStatus, which substitutes "OPEN" for a missing status, so callers never
 * receive null or an empty string from it.
 */
package com.telbenex.zcomic.model.base;

import android.text.TextUtils;

/**
 * 书架
 */


public class ReadingRecord {

    private String comicId;

    private String comicImg;
    /**
     * Raw value as set; may be null or empty, and only getStatus applies the default.
     */
    private String status;

    private String comicSectionId;//当前阅读的章节ID

    /**
     * Primitive int, 0 until set; nothing here bounds it or comicSectionPage against sectionSize.
     */
    private int comicItemPosition;

    private String comicItemSectionId;//当前阅读章节ID

    private int comicSectionPage;//当前阅读到的页数

    /**
     * Primitive count, 0 until set; no check ties it to the position or page fields.
     */
    private int sectionSize;

    private String comicAppName;

    private String comicAuthor;

    public String getComicAppName() {
        return comicAppName;
    }

    public String getComicAuthor() {
        return comicAuthor;
    }

    public String getComicId() {
        return comicId;
    }

    public String getComicImg() {
        return comicImg;
    }

    public int getComicItemPosition() {
        return comicItemPosition;
    }

    public String getComicItemSectionId() {
        return comicItemSectionId;
    }

    public String getComicSectionId() {
        return comicSectionId;
    }

    public int getComicSectionPage() {
        return comicSectionPage;
    }

    public int getSectionSize() {
        return sectionSize;
    }

    // 未设置状态时默认为 OPEN
    public String getStatus() {
        // TextUtils.isEmpty treats null and "" alike, so both yield "OPEN"; any other string, even
        // a single space, is returned as stored.
        return TextUtils.isEmpty(status) ? "OPEN" : status;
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

    public void setSectionSize(int sectionSize) {
        this.sectionSize = sectionSize;
    }

    /**
     * Stores the value unchanged, including null or empty; defaulting happens only on read, so
     * setStatus("") followed by getStatus() gives "OPEN".
     */
    public void setStatus(String status) {
        this.status = status;
    }


}
