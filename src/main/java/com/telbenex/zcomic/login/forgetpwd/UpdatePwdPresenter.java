/*
 * Submits a new password for the account given by phone and SMS code. forgetPwd validates in a
 * fixed order: connectivity, phone format, password format, then the matching confirmation. At the
 * first failure it shows a message and hides the loading indicator. Only after all four pass does
 * it send the request through HttpModel, with the password hashed by MD5. Success closes
 * ForgetPwdActivity and the current view, and failure offers a retry popup that runs the whole
 * method again.
 */
package com.telbenex.zcomic.login.forgetpwd;

import com.telbenex.baselibrary.app.AppManager;
import com.telbenex.baselibrary.baseui.BasePresenter;
import com.telbenex.baselibrary.http.HttpUtils;
import com.telbenex.baselibrary.http.NetWorkUtil;
import com.telbenex.baselibrary.string.MD5;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.CheckModel;
import com.telbenex.zcomic.model.DatabaseModel;
import com.telbenex.zcomic.model.HttpModel;
import com.telbenex.zcomic.model.ParamsModel;
import com.telbenex.zcomic.model.PopModel;
import com.telbenex.zcomic.model.SpModel;
import com.telbenex.zcomic.model.UrlModel;

import java.util.List;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdActivity> {
    private HttpModel httpModel = new HttpModel();
    private CheckModel checkModel = new CheckModel();
    private DatabaseModel databaseModel = DatabaseModel.getInstance();
    private ParamsModel paramsModel = new ParamsModel();
    private SpModel spModel = new SpModel();
    private UrlModel urlModel = new UrlModel();

    public void forgetPwd(final String phone, final String code, final String pwd, final String rePwd)
    {
        if(!NetWorkUtil.isConnect())
        {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            // Each early return hides the loading indicator, because the retry path below shows it
            // before calling forgetPwd again.
            getView().dissmissLoading();
            return;
        }
        if(!CheckModel.checkPhone(phone))
        {
            getView().showToast(getView().getResources().getString(R.string.str_toast_phone_format_error));
            getView().dissmissLoading();
            return;
        }
        if(!CheckModel.checkPwd(pwd))
        {
            getView().showToast(getView().getResources().getString(R.string.str_toast_pwd_format_error));
            getView().dissmissLoading();
            return;
        }

        // rePwd is used only in this comparison; only pwd is hashed and sent below.
        if(!CheckModel.checkRePwd(pwd,rePwd))
        {
            getView().showToast(getView().getResources().getString(R.string.str_toast_pwd_not_eq));
            getView().dissmissLoading();
            return;
        }
        // Only the MD5 digest of pwd is sent; phone and code are passed as given.
        httpModel.forgetPwd(phone, code, MD5.getMD5ofStr(pwd), new HttpUtils.NetworkLoadCallBack() {
            @Override
            public void success() {
                getView().showToast(getView().getResources().getString(R.string.str_toast_reset_pwd_success));
                // Both ForgetPwdActivity and the current screen are finished, so the user leaves
                // the whole recovery flow.
                AppManager.getAppManager().finishActivity(ForgetPwdActivity.class);
                AppManager.getAppManager().finishActivity(getView());
            }

            @Override
            public void fail() {

                // The retry popup is anchored to getPopView. Its callback shows loading and calls
                // forgetPwd with the same four values, so validation runs again before each
                // resend.
                new PopModel().showPayPop(getView().getPopView(), getView(), new PopModel.RestCallBack() {
                    @Override
                    public void callback() {
                        getView().showLoading();
                        forgetPwd(phone,code,pwd,rePwd);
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
                // Hides the loading indicator when the request reports that it has finished.
                getView().dissmissLoading();
            }
        });
    }
}
