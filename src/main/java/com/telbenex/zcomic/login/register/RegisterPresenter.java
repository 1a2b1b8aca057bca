package com.telbenex.zcomic.login.register;

import android.text.TextUtils;

import com.telbenex.baselibrary.app.AppManager;
import com.telbenex.baselibrary.baseui.BasePresenter;
import com.telbenex.baselibrary.http.HttpUtils;
import com.telbenex.baselibrary.http.NetWorkUtil;
import com.telbenex.baselibrary.string.MD5;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.login.login.LoginActivity;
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

public class RegisterPresenter extends BasePresenter<RegisterActivity> {
    private HttpModel httpModel;
    private CheckModel checkModel;
    private DatabaseModel databaseModel;
    private ParamsModel paramsModel;
    private SpModel spModel;
    private UrlModel urlModel;

    public RegisterPresenter() {
        httpModel = new HttpModel();
        checkModel = new CheckModel();
        databaseModel = DatabaseModel.getInstance();
        paramsModel = new ParamsModel();
        spModel = new SpModel();
        urlModel = new UrlModel();
    }


    public void getSms(final String phone) {

        if (!NetWorkUtil.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            return;
        }

        if (!CheckModel.checkPhone(phone)) {
            getView().showToast(getView().getResources().getString(R.string.str_toast_phone_format_error));
            return;
        }
        getView().countDownTimer();
        httpModel.sms(phone, "Reg", new HttpUtils.NetworkLoadCallBack() {
            @Override
            public void success() {
                getView().showToast(getView().getResources().getString(R.string.str_toast_send_code_success));
            }

            @Override
            public void success(Object object) {

            }

            @Override
            public void success(List list) {

            }

            @Override
            public void emptyDatas() {
                getView().stopCountDownTimer();
            }

            @Override
            public void fail() {
                new PopModel().showPayPop(getView().getPopView(), getView(), new PopModel.RestCallBack() {
                    @Override
                    public void callback() {
                        getSms(phone);
                    }
                });
            }

            @Override
            public void finish() {

            }
        });
    }

    public void register(final String phone, final String code, final String pwd, final String rePwd) {
        if (!NetWorkUtil.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().dissmissLoading();
            return;
        }
        if (!CheckModel.checkPhone(phone)) {
            getView().showToast(getView().getResources().getString(R.string.str_toast_phone_format_error));
            getView().dissmissLoading();
            return;
        }

        if (!CheckModel.checkPwd(pwd)) {
            getView().showToast(getView().getResources().getString(R.string.str_toast_pwd_format_error));
            getView().dissmissLoading();
            return;
        }

        if (!CheckModel.checkRePwd(pwd, rePwd)) {
            getView().showToast(getView().getResources().getString(R.string.str_toast_pwd_not_eq));
            getView().dissmissLoading();
            return;
        }

        httpModel.register(phone, code, MD5.getMD5ofStr(pwd), spModel.getUserSex(),new HttpUtils.NetworkLoadCallBack<LoginEntity>() {
            @Override
            public void success(LoginEntity loginEntity) {
                //写入SP
                spModel.setUserId(loginEntity.getId());
                spModel.setUserSex(TextUtils.isEmpty(loginEntity.getSex()) ? "保密" : loginEntity.getSex());
                spModel.setUserNickname(loginEntity.getNick());
                spModel.setIsLoginStatus(true);
                spModel.setUserPwd(loginEntity.getPassword());
                spModel.setFirendInvitecodeId(loginEntity.getRecommendId());
                spModel.setUserInviteCode(loginEntity.getInviteCode());
                MessageChangeLoginStatus eventbusMessageChangeLoginStatus = new MessageChangeLoginStatus();
                EventBus.getDefault().post(eventbusMessageChangeLoginStatus);
                AppManager.getAppManager().finishActivity(LoginActivity.class);
                AppManager.getAppManager().finishActivity(getView());
                getView().showToast(getView().getResources().getString(R.string.str_register_success));
            }

            @Override
            public void success(List<LoginEntity> loginEntitys) {

            }

            @Override
            public void success() {

            }

            @Override
            public void emptyDatas() {

            }

            @Override
            public void fail() {
                new PopModel().showPayPop(getView().getPopView(), getView(), new PopModel.RestCallBack() {
                    @Override
                    public void callback() {
                        getView().showLoading();
                        register(phone, code, pwd, rePwd);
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
