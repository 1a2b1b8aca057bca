package com.telbenex.zcomic.login.forgetpwd;

import com.telbenex.baselibrary.baseui.BasePresenter;
import com.telbenex.baselibrary.http.HttpUtils;
import com.telbenex.baselibrary.http.NetWorkUtil;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.CheckModel;
import com.telbenex.zcomic.model.DatabaseModel;
import com.telbenex.zcomic.model.HttpModel;
import com.telbenex.zcomic.model.ParamsModel;
import com.telbenex.zcomic.model.PopModel;
import com.telbenex.zcomic.model.SpModel;
import com.telbenex.zcomic.model.UrlModel;

import java.util.List;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdActivity> {
    private HttpModel httpModel = new HttpModel();
    private CheckModel checkModel = new CheckModel();
    private DatabaseModel databaseModel = DatabaseModel.getInstance();
    private ParamsModel paramsModel = new ParamsModel();
    private SpModel spModel = new SpModel();
    private UrlModel urlModel = new UrlModel();


    public void getSms(final String phone)
    {
        if(!NetWorkUtil.isConnect())
        {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            return;
        }
        if(!CheckModel.checkPhone(phone))
        {
            getView().showToast(getView().getResources().getString(R.string.str_toast_phone_format_error));
            return;
        }
        getView().countDownTimer();
        httpModel.sms(phone, "FindPwd", new HttpUtils.NetworkLoadCallBack() {
            @Override
            public void success() {
                getView().showToast(getView().getResources().getString(R.string.str_toast_send_code_success));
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
            public void success(Object obj) {

            }

            @Override
            public void success(List list) {

            }

            @Override
            public void emptyDatas() {
                getView().stopCountDownTimer();
            }

            @Override
            public void finish() {

            }
        });
    }

    public void checkCode(final String phone, final String code)
    {
        if(!NetWorkUtil.isConnect())
        {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            return;
        }
        if(!CheckModel.checkPhone(phone))
        {
            getView().showToast(getView().getResources().getString(R.string.str_toast_phone_format_error));
            return;
        }
        httpModel.checkCode(phone, code, new HttpUtils.NetworkLoadCallBack() {
            @Override
            public void success() {
                UpdatePwdActivity.intoActivity(getView(),phone,code);
            }

            @Override
            public void fail() {
                new PopModel().showPayPop(getView().getPopView(), getView(), new PopModel.RestCallBack() {
                    @Override
                    public void callback() {
                        checkCode(phone,code);
                    }
                });
            }

            @Override
            public void success(Object obj) {

            }

            @Override
            public void success(List list) {

            }

            @Override
            public void emptyDatas() {

            }

            @Override
            public void finish() {

            }
        });
    }

}
