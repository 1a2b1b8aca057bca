/*
 * Holds one app record in seven private fields. Each field is read and written only through its
 * own getter and setter, with no conversion or checks, so any value passed in, including null,
 * comes back unchanged.
 */
package com.telbenex.zcomic.model;

public class AppInfo {

    private String appId;
    /**
     * createTime is a long that stays 0 until set, so 0 cannot be told apart from a time that was
     * never supplied.
     */
    private long createTime;
    private String icon;
    private String id;
    private String name;
    /**
     * sort also stays 0 until set.
     */
    private int sort;
    private String status;

    public String getAppId() {
        return appId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getIcon() {
        return icon;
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

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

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
}
