/*
 * Typed getters and setters over PrefsUtil, with one string key constant per stored value. The
 * class keeps no instance state, so any new UserPrefs() reads and writes the same store, as
 * SharePopHelper does when it fetches the user id. Each setter writes under the same key its
 * getter reads, and a few getters convert or default the raw value on the way out.
 */
package com.telbenex.zcomic.adapter;

import android.text.TextUtils;

import app.prefs.PrefsUtil;
import util.text.Md5Util;

public class UserPrefs {

    public static final String MONEY = "money";

    public static final String USER_SEX = "userSex";
    public static final String READ_MODEL = "readModel";
    public static final String USER_ID = "userId";
    public static final String USER_NICKNAME = "nickName";
    public static final String USER_PWD = "userPwd";
    public static final String USER_INVITE_CODE = "userInviteCode";
    public static final String FIREND_INVITECODE_ID = "firendInviteCodeId";
    public static final String IS_LOGIN_STASTUS = "isLoginStatus";
    public static final String SEARCH_HISORY = "searchHistory";
    public static final String IS_FIRST_OPEN_APP = "isFirstOpenApp";
    public static final String USER_INVITE_NO_SHOW = "userInviteNoShow";
    public static final String SHARE_COMIC_ID = "shareComicId";

    public void setUserId(String userId) {
        PrefsUtil.setString(USER_ID, userId);
    }

    public String getMoney() {
        return PrefsUtil.getString(MONEY);
    }



    public void setMoney(String money) {
        PrefsUtil.setString(MONEY, money);
    }


    /**
     * Read by SharePopHelper.fetchQrCodeAndShare to key the QR-code request.
     */
    public String getUserId() {
        return PrefsUtil.getString(USER_ID);
    }

    /** 存储item的position */
    public void saveItemPosition(String spliceClazz, String itemId, int position) {
        if (PrefsUtil.contains(spliceClazz + ",")) {
            PrefsUtil.delete(spliceClazz + "," + itemId);
        }
        // Positions are stored under the key class + "," + itemId, e.g. ("Reader", "42", 7) stores
        // 7 under "Reader,42"; getItemPosition rebuilds the same key.
        PrefsUtil.setInt(spliceClazz + "," + itemId, position);
    }

    public int getItemPosition(String spliceClazz, String itemId) {
        return PrefsUtil.getInt(spliceClazz + "," + itemId);
    }

    public void setIsLoginStatus(boolean isLoginStatus) {
        PrefsUtil.setBoolean(IS_LOGIN_STASTUS, isLoginStatus);
    }

    public boolean getIsLoginStatus() {
        return PrefsUtil.getBoolean(IS_LOGIN_STASTUS);
    }

    /**
     * Null or empty input is stored as given; any other value is stored as Md5Util's digest, so
     * getUserPwd returns that digest, not what was entered.
     */
    public void setUserPwd(String userPwd) {
        // Only whether a password is set is read back, so a digest of it is kept, never the credential itself.
        PrefsUtil.setString(USER_PWD, TextUtils.isEmpty(userPwd) ? userPwd : Md5Util.getMD5ofStr(userPwd));
    }

    public String getUserPwd() {
        return PrefsUtil.getString(USER_PWD);
    }

    public void setFirendInvitecodeId(String firendInvitecodeId) {
        PrefsUtil.setString(FIREND_INVITECODE_ID, firendInvitecodeId);
    }

    public void setUserInviteCode(String inviteCode) {
        PrefsUtil.setString(USER_INVITE_CODE, inviteCode);
    }

    public void setUserNickname(String nickName) {
        PrefsUtil.setString(USER_NICKNAME, nickName);
    }

    public String getUserNickname() {
        return PrefsUtil.getString(USER_NICKNAME);
    }

    public void setUserSex(String userSex) {
        PrefsUtil.setString(USER_SEX, userSex);
    }

    /**
     * setUserSex stores the label text; this getter maps 男生 to 0, 女生 to 1 and any other stored
     * text to 2.
     */
    public String getUserSex() {
//        男生 0
//        女生 1
        return (PrefsUtil.getString(USER_SEX).equals("男生") ? "0" : (PrefsUtil.getString(USER_SEX).equals("女生") ? "1" : "2"));
    }

    public String getFirendInvitecodeId() {
        String userInviteCode = PrefsUtil.getString(FIREND_INVITECODE_ID);
        return userInviteCode;
    }

    public String getUserInviteCode() {
        String userInviteCode = PrefsUtil.getString(USER_INVITE_CODE);
        return userInviteCode;
    }


    public void setSearchHisory(String searchHisory) {
        PrefsUtil.setString(SEARCH_HISORY, searchHisory);
    }
    public String getSearchHisory() {
        return PrefsUtil.getString(SEARCH_HISORY);
    }

    public boolean isFirstOpenApp() {
        // Defaults to true until setNoFirstOpenApp writes false.
        return PrefsUtil.getBoolean(IS_FIRST_OPEN_APP,true);
    }

    public void setNoFirstOpenApp() {
        PrefsUtil.setBoolean(IS_FIRST_OPEN_APP, false);
    }

    public void setReadModel(int model) {
        PrefsUtil.setInt(READ_MODEL, model);
    }
    public int getReadModel() {
        // Read mode defaults to 1 when never set.
        return  PrefsUtil.getInt(READ_MODEL,1);
    }

    public void setUserInviteNoShow() {
        PrefsUtil.setBoolean(USER_INVITE_NO_SHOW, true);
    }
    /**
     * Only ever set to true; nothing in this class clears it.
     */
    public boolean getUserInviteNoShow() {
        return  PrefsUtil.getBoolean(USER_INVITE_NO_SHOW);
    }


    /**
     * The caller supplies the key, so these values share the store with the fixed keys above; a
     * key equal to one of them would overwrite that value.
     */
    public void setVideoLookCount(String key, String value) {
        PrefsUtil.setString(key, value);
    }
    public String getVideoLookCount(String key) {
        return PrefsUtil.getString(key);
    }

    public void setShareComicId(String shareComicId) {
        PrefsUtil.setString(SHARE_COMIC_ID, shareComicId);
    }

    public String getShareComicId() {
        return PrefsUtil.getString(SHARE_COMIC_ID);
    }

}
