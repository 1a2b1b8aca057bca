/*
 * Holds one entry in a member's collection: the owning member, the item it points at, and display
 * fields for that item. Getters return stored values unchanged, except getDataComicName, which
 * falls back to dataName.
 */
package com.telbenex.zcomic.model;

import android.text.TextUtils;

/**
 * mamber collection data model
 */
public class MemberCollection {

    /**
     * add is a boolean flag read through isAdd and defaults to false.
     */
    private boolean add;
    private String appId;
    /**
     * createTime is a long defaulting to 0 and is kept apart from dateStr, a separate string;
     * nothing here derives one from the other.
     */
    private long createTime;
    private String dataId;
    private String dataImg;
    private String dataName;
    private String dateStr;
    private String id;
    private String memberAccount;
    private String memberId;
    private String remark;
    private String status;
    /**
     * dataComicName is kept raw; read it through getDataComicName to get the fallback.
     */
    private String dataComicName;

    public String getAppId() {
        return appId;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Returns dataName when dataComicName is null or empty, since TextUtils.isEmpty treats both
     * alike; dataName may itself be null.
     */
    public String getDataComicName() {
        return TextUtils.isEmpty(dataComicName) ? dataName : dataComicName;
    }

    public String getDataId() {
        return dataId;
    }

    public String getDataImg() {
        return dataImg;
    }

    public String getDataName() {
        return dataName;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getId() {
        return id;
    }

    public String getMemberAccount() {
        return memberAccount;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDataComicName(String dataComicName) {
        this.dataComicName = dataComicName;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDataImg(String dataImg) {
        this.dataImg = dataImg;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberAccount(String memberAccount) {
        this.memberAccount = memberAccount;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
