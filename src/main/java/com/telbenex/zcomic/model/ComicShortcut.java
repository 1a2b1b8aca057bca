/*
 * Holds one comic shortcut entry: app id, comic id, comic name, its own id and an int sort. Each
 * is stored and returned unchanged through plain accessors.
 */
package com.telbenex.zcomic.model;

/**
 * comic shortcut model
 */
public class ComicShortcut {

    private String appId;
    private String comicId;
    private String comicName;
    private String id;
    /**
     * sort is an int that defaults to 0 until set, so unset entries all share the same sort value.
     */
    private int sort;

    public String getAppId() {
        return appId;
    }

    public String getComicId() {
        return comicId;
    }

    public String getComicName() {
        return comicName;
    }

    public String getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public void setComicName(String comicName) {
        this.comicName = comicName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
