/*
 * Holds the logic for setting a password. setPwd checks connectivity and the password's format,
 * then sends the MD5 of the password together with the stored user id, and SetPwdRequestCallback
 * handles the reply. Callers show the loading indicator before calling setPwd.
 */
package com.telbenex.zcomic.tab.user.setpwd;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;
import util.text.Md5Util;

/**
 * 设置密码，处理密码相关的业务逻辑
 */

public class SetPwdPresenter extends BasePresenter<SetPwdActivity> {

    private ComicApi userApi;
    private ValidatorUtils pwdValidator;
    private HistoryManager historyManager;
    private ParamKeys paramKeys;
    /**
     * Package-visible so that the request callback can store the password hash after a success.
     */
    UserPrefs userStore;
    private ApiUrls apiUrls;

    public SetPwdPresenter() {
        userApi = new ComicApi();
        pwdValidator = new ValidatorUtils();
        historyManager = HistoryManager.getInstance();
        paramKeys = new ParamKeys();
        userStore = new UserPrefs();
        apiUrls = new ApiUrls();
    }

    public void setPwd() {
        // Each early return dismisses the loading indicator the caller showed, because no request
        // callback will run to do it.
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;
        }
        String pwd = getView().getPwd();
        // Format validation runs on the trimmed text from getPwd, and only once the network check
        // has passed.
        if (!ValidatorUtils.checkPwd(pwd)) {
            getView().showToast(getView().getResources().getString(R.string.pwd_illegality));
            getView().dissmissLoading();
            return;
        }
        // The password is sent only as its MD5 hash, and each call gets a new callback bound to
        // this presenter.
        userApi.setPwd(userStore.getUserId(), Md5Util.getMD5ofStr(pwd), new SetPwdRequestCallback(this));
    }

}
