/*
 * Validates input and issues the SMS-request and code-check calls for ForgetPwdActivity. Each
 * method checks connectivity first, then phone format, and stops with a message at the first
 * failure. Only when both checks pass does it call ComicApi. Each call is given a callback object
 * that holds this presenter and the inputs.
 */
package com.telbenex.zcomic.login.forgetpwd;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdActivity> {
    private ComicApi httpModel = new ComicApi();
    private ValidatorUtils checkModel = new ValidatorUtils();
    private HistoryManager databaseModel = HistoryManager.getInstance();
    private ParamKeys paramsModel = new ParamKeys();
    private UserPrefs spModel = new UserPrefs();
    private ApiUrls urlModel = new ApiUrls();


    public void getSms(final String phone)
    {
        if(!NetworkUtils.isConnect())
        {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            return;
        }
        if(!ValidatorUtils.checkPhone(phone))
        {
            getView().showToast(getView().getResources().getString(R.string.str_toast_phone_format_error));
            return;
        }
        // The countdown starts as soon as validation passes, before any response arrives. If the
        // request fails, the countdown is already running.
        getView().countDownTimer();
        httpModel.sms(phone, "FindPwd", new ForgetPwdSmsCallback(this, phone));
    }

    public void checkCode(final String phone, final String code)
    {
        if(!NetworkUtils.isConnect())
        {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            return;
        }
        if(!ValidatorUtils.checkPhone(phone))
        {
            getView().showToast(getView().getResources().getString(R.string.str_toast_phone_format_error));
            return;
        }
        // The code gets no local check; it is sent as entered, and ForgetPwdCheckCallback receives
        // both the phone and the code.
        httpModel.checkCode(phone, code, new ForgetPwdCheckCallback(this, phone, code));
    }

}
