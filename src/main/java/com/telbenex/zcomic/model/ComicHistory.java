/*
 * Holds one reading-history entry for a comic on the shelf, stored as strings plus an int section
 * count. Two getters build display values: a shortened app name with the comic name as fallback,
 * and a section number parsed back out of the remark text.
 */
package com.telbenex.zcomic.model;

import android.text.TextUtils;

/**
 * comic shelf history
 */
public class ComicHistory {

    private String comicAppName;
    private String comicAuthor;
    private String comicId;
    private String comicImg;
    private String comicName;
    private String comicSectionId;
    private String comicSectionItemId;
    private String id;
    private String remark;
    private String status;
    private int sectionSize;
    private String comicSectionItemSort;

    /**
     * A null or empty comicAppName returns comicName. A name over 9 characters keeps its first 9
     * and adds "...", so a 12-character name becomes 9 characters plus the dots; 9 characters or
     * fewer return unchanged.
     */
    public String getComicAppName() {
        return TextUtils.isEmpty(comicAppName) ? comicName : (comicAppName.length()>9?comicAppName.substring(0,9)+"...":comicAppName);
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

    public String getComicName() {
        return comicName;
    }

    public String getComicSectionId() {
        return comicSectionId;
    }

    public String getComicSectionItemId() {
        return comicSectionItemId;
    }

    public String getComicSectionItemSort() {
        return comicSectionItemSort;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public int getSectionSize() {
        return sectionSize;
    }

    /**
     * Removes every occurrence of 最后阅读-第 and of 话 from remark, then parses what is left. For
     * example, 最后阅读-第12话 gives 12, while 未读 or a remark that leaves nothing gives 1. remark must
     * be non-null, and leftover text that is not an integer makes parseInt throw
     * NumberFormatException.
     */
    public int getSectionSort(){
        String sort=remark.replace("最后阅读-第","").replace("话","");
        return remark.equals("未读")||TextUtils.isEmpty(sort)?1:Integer.parseInt(sort);
    }

    public String getStatus() {
        return status;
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

    public void setComicName(String comicName) {
        this.comicName = comicName;
    }

    public void setComicSectionId(String comicSectionId) {
        this.comicSectionId = comicSectionId;
    }

    public void setComicSectionItemId(String comicSectionItemId) {
        this.comicSectionItemId = comicSectionItemId;
    }

    public void setComicSectionItemSort(String comicSectionItemSort) {
        this.comicSectionItemSort = comicSectionItemSort;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSectionSize(int sectionSize) {
        this.sectionSize = sectionSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
