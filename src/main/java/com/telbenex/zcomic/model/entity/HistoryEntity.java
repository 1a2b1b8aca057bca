/*
 * Plain holder for one reading-history row: comic id, name, author, cover, display name, the
 * section and item last read, a status, a remark and the total section count. Most getters return
 * fields as stored. getComicAppName shortens the display name, and getSectionSort parses the
 * last-read section number out of the remark text.
 */
package com.telbenex.zcomic.model.entity;

import android.text.TextUtils;

public class HistoryEntity {
    private String comicSectionId;
    private String id;

    private String remark;

    private String status;

    private String comicId;

    private String comicName;

    private String comicAuthor;

    private String comicImg;

    private String comicAppName;

    private String comicSectionItemId;
    private String comicSectionItemSort;
    /**
     * This is a primitive, so it reads 0 until setSectionSize is called.
     */
    private int sectionSize;
    public String getComicSectionItemId() {
        return comicSectionItemId;
    }

    public void setComicSectionItemId(String comicSectionItemId) {
        this.comicSectionItemId = comicSectionItemId;
    }

    public String getComicSectionItemSort() {
        return comicSectionItemSort;
    }

    public void setComicSectionItemSort(String comicSectionItemSort) {
        this.comicSectionItemSort = comicSectionItemSort;
    }



    public int getSectionSize() {
        return sectionSize;
    }
    /**
     * Removes the prefix 最后阅读-第 and every 话 from remark, then parses what is left, so 最后阅读-第12话
     * yields 12. It returns 1 when remark is exactly 未读 or when nothing remains after stripping.
     * remark must therefore be non-null, and otherwise must reduce to digits for Integer.parseInt.
     */
    public int getSectionSort(){
        int currentSectionSort = 1;
        String sort = remark.replace("最后阅读-第", "").replace("话", "");
        if(!remark.equals("未读") && !TextUtils.isEmpty(sort)){
            currentSectionSort = Integer.parseInt(sort);
        }
        return currentSectionSort;
    }

    public void setSectionSize(int sectionSize) {
        this.sectionSize = sectionSize;
    }

    public String getComicAppName() {
        // Uses comicName when the display name is null or empty. A longer name keeps its first 9
        // characters and gains three dots, so a 12-character name is shown as 9 characters plus
        // the dots.
        return TextUtils.isEmpty(comicAppName)?comicName:(comicAppName.length()>9?comicAppName.substring(0,9)+"...":comicAppName);
    }

    public void setComicAppName(String comicAppName) {
        this.comicAppName = comicAppName;
    }

    public String getComicAuthor() {
        return comicAuthor;
    }

    public void setComicAuthor(String comicAuthor) {
        this.comicAuthor = comicAuthor;
    }

    public String getComicId() {
        return comicId;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public String getComicImg() {
        return comicImg;
    }

    public void setComicImg(String comicImg) {
        this.comicImg = comicImg;
    }

    public String getComicName() {
        return comicName;
    }

    public void setComicName(String comicName) {
        this.comicName = comicName;
    }

    public String getComicSectionId() {
        return comicSectionId;
    }

    public void setComicSectionId(String comicSectionId) {
        this.comicSectionId = comicSectionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
