/*
 * Holds a user's account data as a plain object whose getters return stored fields unchanged,
 * except getSex, which turns the stored code into a display label. Every field keeps its Java
 * default until its setter runs.
 */
package com.telbenex.zcomic.model;

public class UserInfo {
    private String account;
    private String appId;
    private long createTime;
    /**
     * An int, unlike the long createTime; both read 0 when unset, and nothing here compares or
     * converts them.
     */
    private int endTime;
    private String grade;
    private String headIcon;
    private String id;
    private String inviteCode;
    private String isReward;
    private String nick;
    private String openId;
    private String password;
    private String qqMerge;
    private String sex;
    private String status;
    private String weibo;
    private String recommendId;
    private String recommendMobile;

    public String getAccount() {
        return account;
    }

    public String getAppId() {
        return appId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getGrade() {
        return grade;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getId() {
        return id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIsReward() {
        return isReward;
    }

    public String getNick() {
        return nick;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPassword() {
        return password;
    }

    public String getQqMerge() {
        return qqMerge;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public String getRecommendMobile() {
        return recommendMobile;
    }

    /**
     * Maps the stored code to a display label: "0" gives the male label and "1" gives the female
     * one.
     */
    public String getSex() {
        // Calling equals on the literal rather than on sex keeps a null sex from throwing; null
        // falls through to the last label.
        if ("0".equals(sex))
            return "男生";
        if ("1".equals(sex))
            return "女生";
        // Any value other than "0" or "1", including null, "", " 1" or "2", maps to the
        // undisclosed label.
        return "保密";
    }

    public String getStatus() {
        return status;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsReward(String isReward) {
        this.isReward = isReward;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQqMerge(String qqMerge) {
        this.qqMerge = qqMerge;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public void setRecommendMobile(String recommendMobile) {
        this.recommendMobile = recommendMobile;
    }

    /**
     * Takes the raw code, not a label. Passing getSex's result back, for example the female label
     * returned for "1", stores text that is neither "0" nor "1", so getSex would then return the
     * undisclosed label.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }
}
