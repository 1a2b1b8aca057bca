/*
 * Mutable holder for a short comic summary made of a title, a remark and an image string, each
 * stored and returned unchanged with no validation.
 */
package com.telbenex.zcomic.model;

/**
 *  漫画简略
 */

public class ComicSummary {
    private String title;
    private String remark;
    private String image;

    public String getImage() {
        return image;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
