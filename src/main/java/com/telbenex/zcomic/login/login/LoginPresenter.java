/*
 * Presenter that runs the login flows for LoginActivity: phone and password login, WeChat and QQ
 * authorization, and the backend login that follows a third-party code. Each flow reads input from
 * and reports problems to the attached view, and network results go to callback objects
 * (LoginCallback, ThirdPartyLoginCallback) that hold this presenter. QQ results reach the shared
 * listener field both directly and through the activity's onActivityResult.
 */
package com.telbenex.zcomic.login.login;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import app.log.Logger;
import app.mvp.BasePresenter;
import app.net.NetworkUtils;
import util.text.Md5Util;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.login.forgetpwd.ForgetPwdActivity;
import com.telbenex.zcomic.login.register.RegisterActivity;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;

public class LoginPresenter extends BasePresenter<LoginActivity> {

    private IWXAPI api;
    private Tencent mTencent;
    private ComicApi httpModel = new ComicApi();
    private ValidatorUtils checkModel = new ValidatorUtils();
    private HistoryManager databaseModel = HistoryManager.getInstance();
    private ParamKeys paramsModel = new ParamKeys();
    UserPrefs userStore = new UserPrefs();
    private ApiUrls urlModel = new ApiUrls();
    /**
     * qq回调
     */
    private IUiListener listener = new QqLoginListener(this);

    public IUiListener getListener() {
        return listener;
    }

    public void gotoForgetPwd(){
        ForgetPwdActivity.intoActivity(getView());
    }

    public void gotoRegist(){
        RegisterActivity.intoActivity(getView());
    }


    /**
     * 登录
     */
    public void login() {
        // Every early return dismisses the loading indicator, since this method never shows it
        // itself; checks run in order: connectivity, phone format, then a non-empty password.
        if(!NetworkUtils.isConnect()){
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;
        }
        String phone = getView().getPhone();
        boolean isPhone = checkModel.checkPhone(phone);
        if(!isPhone){
            getView().showToast(getView().getResources().getString(R.string.str_toast_phone_format_error));
            getView().dissmissLoading();
            return;
        }
        boolean isPwd = checkModel.checkPwdEmpty(getView().getPwd());
        if(!isPwd){
            getView().showToast(getView().getResources().getString(R.string.str_toast_pwd_empty_error));
            getView().dissmissLoading();
            return;
        }
        // Only the MD5 hash of the trimmed password is sent, never the typed text.
        String pwd = Md5Util.getMD5ofStr(getView().getPwd());
        httpModel.login(phone, pwd, new LoginCallback(this));
    }

    /**
     * 微信登录
     */
    public void wxLogin(){
        // Unlike login, no exit here touches the loading indicator.
        api = WXAPIFactory.createWXAPI(getView(), "YOUR_WECHAT_APP_ID", false);
        if(!api.isWXAppInstalled()){
            getView().showToast("您还未安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        /**
         * 应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
         */
        req.scope = "snsapi_userinfo";
        /**
         * 用于保持请求和回调的状态，授权请求后原样带回给第三方
         */
        req.state = "wechat_sdk_demo_test" + System.currentTimeMillis();
        api.sendReq(req);

    }

    /**
     * qq登录
     */
    public void qqLogin(){
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getView());
        if(!mTencent.isQQInstalled(getView())){
            getView().showToast("您还未安装QQ");
            return;
        }
        // Scope "all" is requested; the outcome goes to listener.
        mTencent.login(getView(), "all", listener);
    }

    /**
     * 第三方登录
     * @param type
     */
    public void login3(final int type,final String key){
        // Loading is shown before the network check, so the offline branch has to dismiss it
        // again.
        getView().showLoading();
        Logger.i("wxCode-1",key);
        if(!NetworkUtils.isConnect()){
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;
        }
        // The stored user sex is sent along with the code, and the callback receives the key and
        // type as well.
        httpModel.login3(type, key,userStore.getUserSex(), new ThirdPartyLoginCallback(this, key, type));
    }
}
