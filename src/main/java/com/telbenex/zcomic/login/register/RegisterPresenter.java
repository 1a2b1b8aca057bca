/*
 * Validates registration input and sends the SMS-code and register requests for RegisterActivity,
 * which it reaches through getView(). getSms and register both check connectivity and phone format
 * first, and stop with a toast when either check fails. Results come back through
 * SmsRequestCallback and RegisterRequestCallback, which receive this presenter and the submitted
 * values.
 */
package com.telbenex.zcomic.login.register;

import android.text.TextUtils;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;
import util.text.Md5Util;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;

public class RegisterPresenter extends BasePresenter<RegisterActivity> {
    private ComicApi httpModel;
    private ValidatorUtils checkModel;
    private HistoryManager databaseModel;
    private ParamKeys paramsModel;
    UserPrefs userInfo;
    private ApiUrls urlModel;

    public RegisterPresenter() {
        httpModel = new ComicApi();
        checkModel = new ValidatorUtils();
        databaseModel = HistoryManager.getInstance();
        paramsModel = new ParamKeys();
        userInfo = new UserPrefs();
        urlModel = new ApiUrls();
    }


    public void getSms(final String phone) {

        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            return;
        }

        if (!ValidatorUtils.checkPhone(phone)) {
            getView().showToast(getView().getResources().getString(R.string.str_toast_phone_format_error));
            return;
        }
        // The countdown starts before the request is sent, but only after the phone has passed the
        // format check.
        getView().countDownTimer();
        httpModel.sms(phone, "Reg", new SmsRequestCallback(this, phone));
    }

    public void register(final String phone, final String code, final String pwd, final String rePwd) {
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            // Every early return dismisses the loading indicator, so the only path that does not
            // dismiss it here is the one that sends the request.
            getView().dissmissLoading();
            return;
        }
        if (!ValidatorUtils.checkPhone(phone)) {
            getView().showToast(getView().getResources().getString(R.string.str_toast_phone_format_error));
            getView().dissmissLoading();
            return;
        }

        if (!ValidatorUtils.checkPwd(pwd)) {
            getView().showToast(getView().getResources().getString(R.string.str_toast_pwd_format_error));
            getView().dissmissLoading();
            return;
        }

        if (!ValidatorUtils.checkRePwd(pwd, rePwd)) {
            getView().showToast(getView().getResources().getString(R.string.str_toast_pwd_not_eq));
            getView().dissmissLoading();
            return;
        }

        // The code is passed on without any local check. The password is sent as its MD5 digest
        // from Md5Util, while the plain pwd and rePwd still go to the callback.
        httpModel.register(phone, code, Md5Util.getMD5ofStr(pwd), userInfo.getUserSex(), new RegisterRequestCallback(this, phone, code, pwd, rePwd));
    }
}
