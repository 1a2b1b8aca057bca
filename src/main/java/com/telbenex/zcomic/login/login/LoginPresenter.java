package com.telbenex.zcomic.login.login;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.telbenex.baselibrary.app.AppManager;
import com.telbenex.baselibrary.baseui.BasePresenter;
import com.telbenex.baselibrary.http.HttpUtils;
import com.telbenex.baselibrary.http.NetWorkUtil;
import com.telbenex.baselibrary.log.LogUtil;
import com.telbenex.baselibrary.string.MD5;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.login.bindphone.BindPhoneActivity;
import com.telbenex.zcomic.login.forgetpwd.ForgetPwdActivity;
import com.telbenex.zcomic.login.register.RegisterActivity;
import com.telbenex.zcomic.model.CheckModel;
import com.telbenex.zcomic.model.DatabaseModel;
import com.telbenex.zcomic.model.HttpModel;
import com.telbenex.zcomic.model.ParamsModel;
import com.telbenex.zcomic.model.PopModel;
import com.telbenex.zcomic.model.SpModel;
import com.telbenex.zcomic.model.UrlModel;
import com.telbenex.zcomic.model.entity.LoginEntity;
import com.telbenex.zcomic.model.entity.eventbus.MessageChangeLoginStatus;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginActivity> {

    private IWXAPI api;
    private Tencent mTencent;
    private HttpModel httpModel = new HttpModel();
    private CheckModel checkModel = new CheckModel();
    private DatabaseModel databaseModel = DatabaseModel.getInstance();
    private ParamsModel paramsModel = new ParamsModel();
    private SpModel spModel = new SpModel();
    private UrlModel urlModel = new UrlModel();
    /**
     * qq回调
     */
    private IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            if (null == response) {
                LogUtil.e("返回为空","登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                LogUtil.e("返回为空","登录失败");
                return;
            }
            LogUtil.i("登录成功");
            try {
                login3(1,jsonResponse.getString("openid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.e("登录失败："+ uiError.errorMessage + "     " + uiError.errorDetail);
        }

        @Override
        public void onCancel() {
        }


    };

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
        if(!NetWorkUtil.isConnect()){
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
        String pwd = MD5.getMD5ofStr(getView().getPwd());
        httpModel.login(phone, pwd, new HttpUtils.NetworkLoadCallBack<LoginEntity>() {
            @Override
            public void success(LoginEntity loginEntity) {
                //存储用户id、性别、昵称等登录信息
                spModel.setUserId(loginEntity.getId());
                spModel.setUserSex(TextUtils.isEmpty(loginEntity.getSex()) ? "保密" : loginEntity.getSex());
                spModel.setUserNickname(loginEntity.getNick());
                spModel.setIsLoginStatus(true);
                spModel.setUserPwd(loginEntity.getPassword());
                spModel.setFirendInvitecodeId(loginEntity.getRecommendId());
                spModel.setUserInviteCode(loginEntity.getInviteCode());
                MessageChangeLoginStatus messageChangeLoginStatus = new MessageChangeLoginStatus();
                EventBus.getDefault().post(messageChangeLoginStatus);
                AppManager.getAppManager().finishActivity(getView());
            }

            @Override
            public void success(List<LoginEntity> list) {
            }

            @Override
            public void success() {
            }

            @Override
            public void emptyDatas() {
            }

            @Override
            public void fail() {
                PopModel popModel = new PopModel();
                popModel.showPayPop(getView().getPopView(), getView(), new PopModel.RestCallBack() {
                    @Override
                    public void callback() {
                        getView().showLoading();
                        login();
                    }
                });
            }

            @Override
            public void finish() {
                getView().dissmissLoading();
            }
        });
    }

    /**
     * 微信登录
     */
    public void wxLogin(){
        api = WXAPIFactory.createWXAPI(getView(), "YOUR_WX_APP_ID", false);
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
        mTencent.login(getView(), "all", listener);
    }

    /**
     * 第三方登录
     * @param type
     */
    public void login3(final int type,final String key){
        getView().showLoading();
        LogUtil.i("wxCode-1",key);
        if(!NetWorkUtil.isConnect()){
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;
        }
        httpModel.login3(type, key,spModel.getUserSex(), new HttpUtils.NetworkLoadCallBack<LoginEntity>() {
            @Override
            public void success(LoginEntity entity) {
                spModel.setUserId(entity.getId());
                if(TextUtils.isEmpty(entity.getAccount())){
                    BindPhoneActivity.intoActivity(getView(),key,type,"","");
                    return;
                }
                spModel.setUserSex(TextUtils.isEmpty(entity.getSex())?"保密":entity.getSex());
                spModel.setUserNickname(entity.getNick());
                spModel.setIsLoginStatus(true);
                spModel.setUserPwd(entity.getPassword());
                spModel.setFirendInvitecodeId(entity.getRecommendId());
                spModel.setUserInviteCode(entity.getInviteCode());
                MessageChangeLoginStatus messageChangeLoginStatus = new MessageChangeLoginStatus();
                EventBus.getDefault().post(messageChangeLoginStatus);
                AppManager.getAppManager().finishActivity(getView());
            }

            @Override
            public void success(List<LoginEntity> list) {

            }

            @Override
            public void success() {

            }

            @Override
            public void emptyDatas() {

            }

            @Override
            public void fail() {
                PopModel popModel = new PopModel();
                popModel.showPayPop(getView().getPopView(), getView(), new PopModel.RestCallBack() {
                    @Override
                    public void callback() {
                        getView().showLoading();
                        login3(type,key);
                    }
                });
            }

            @Override
            public void finish() {
                getView().dissmissLoading();
            }
        });
    }
}
