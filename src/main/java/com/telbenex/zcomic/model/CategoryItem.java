/*
 * Mutable holder for one category entry whose getters return stored values unchanged, except the
 * icon getter, which builds a full address at read time by joining ApiUrls.IMG_HOST to the stored
 * path.
 */
package com.telbenex.zcomic.model;

import com.telbenex.zcomic.adapter.ApiUrls;

public class CategoryItem {

    private String id;
    private String appId;
    private String name;
    /**
     * Holds the path exactly as set; getIcon adds the host, so a value that already includes the
     * host would come back with the host twice.
     */
    private String icon;
    private String categoryId;
    /**
     * Primitive, so it reads 0 until setSort runs.
     */
    private int sort;
    private String type;
    private String status;

    public String getAppId() {
        return appId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Prepends ApiUrls.IMG_HOST to the stored path on every call, so "/img/a.png" becomes a
     * URL ending in "/img/a.png". A null icon yields the host followed by "null".
     */
    public String getIcon() {
        return ApiUrls.IMG_HOST+icon;
    }

    public String getId() {
        return id;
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

    /**
     * Stores the raw value, so setIcon and getIcon do not round-trip: after setIcon("/a.png"),
     * getIcon returns ApiUrls.IMG_HOST followed by "/a.png".
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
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
}
