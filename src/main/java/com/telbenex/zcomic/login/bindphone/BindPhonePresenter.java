/*
 * Issues the two network calls of the bind-phone screen through ComicApi and hands each reply to
 * its own callback object. Both calls first check connectivity. getSms also validates the number
 * and starts the view's countdown before the request goes out. userSession is package-visible so
 * BindPhoneBindCallback can write the logged-in user into it.
 */
package com.telbenex.zcomic.login.bindphone;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;
import com.telbenex.zcomic.adapter.ApiUrls;

public class BindPhonePresenter extends BasePresenter<BindPhoneActivity> {

    private ComicApi accountApi = new ComicApi();
    private ValidatorUtils phoneUtil = new ValidatorUtils();
    private HistoryManager appSingleton = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    UserPrefs userSession = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();

    /**
     * 绑定手机号
     */
    public void bindPhone(String key, String type, String nick, String avatar) {
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("\u7f51\u7edc\u65ad\u6389\u5566\u30fe(>\u0414<;)))).....");
            // The caller showed loading before this call, so loading is dismissed here when no
            // request is made.
            getView().dissmissLoading();
            return;
        }
        // The user id and sex come from the stored session and the phone and code from the view;
        // key is not sent but goes into the callback for retries.
        accountApi.bindPhone(userSession.getUserId(), type, getView().getPhone(), getView().getCode(), nick, avatar, userSession.getUserSex(), new BindPhoneBindCallback(this, key, type, nick, avatar));
    }


    public void getSms(String phone) {
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("\u7f51\u7edc\u65ad\u6389\u5566\u30fe(>\u0414<;)))).....");
            return;
        }
        if (!ValidatorUtils.checkPhone(phone)) {
            getView().showToast(getView().getResources().getString(R.string.str_toast_phone_format_error));
            return;
        }
        // The countdown starts before the request, so the button is already locked while the reply
        // is pending.
        getView().countDownTimer();
        accountApi.sms(phone, "Verify_mobile", new BindPhoneSmsCallback(this, phone));
    }
}
