/*
 * Handles the reset-password request from UpdatePwdActivity. It checks the network, the phone, the
 * password and the repeated password in that order. On the first failure it shows a message and
 * hides the loading indicator; only when every check passes does it send the request.
 */
package com.telbenex.zcomic.login.forgetpwd;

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

public class NewPwdPresenter extends BasePresenter<UpdatePwdActivity> {
    private ComicApi accountModel = new ComicApi();
    private ValidatorUtils validator = new ValidatorUtils();
    private HistoryManager manager = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    private UserPrefs userStore = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();

    public void forgetPwd(String phone, String code, String pwd, String rePwd) {
        // Each failing branch calls dissmissLoading, so the view's loading state ends even though
        // no request is sent.
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
        } else if (!ValidatorUtils.checkPhone(phone)) {
            getView().showToast(getView().getResources().getString(R.string.PHONE_ERROR));
            getView().dissmissLoading();
        } else if (!ValidatorUtils.checkPwd(pwd)) {
            getView().showToast(getView().getResources().getString(R.string.pwd_hit));
            getView().dissmissLoading();
        } else if (!ValidatorUtils.checkRePwd(pwd, rePwd)) {
            getView().showToast(getView().getResources().getString(R.string.repwd_hit));
            getView().dissmissLoading();
        } else {
            // The password is sent as its MD5 hash, while the verification code is sent as given;
            // the callback also receives the original arguments.
            accountModel.forgetPwd(phone, code, Md5Util.getMD5ofStr(pwd), new ForgetPwdCallback(this, phone, code, pwd, rePwd));
        }
    }
}
