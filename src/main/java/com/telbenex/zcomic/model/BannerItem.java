/*
 * Plain mutable holder for one banner entry: id, app id, display name, image URL, integer sort key
 * and status string, each stored and returned unchanged through its accessors with no checks or
 * defaults.
 */
package com.telbenex.zcomic.model;

public class BannerItem {

    private String id;
    private String appId;
    private String name;
    private String imgUrl;
    /**
     * Primitive, so it reads 0 until setSort runs; nothing here orders banners by it.
     */
    private int sort;
    private String status;

    public String getAppId() {
        return appId;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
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

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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
}
