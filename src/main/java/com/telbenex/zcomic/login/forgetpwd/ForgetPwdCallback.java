/*
 * Handles the reply to a password-reset request. A plain success shows the update-success toast,
 * then closes the forget-password screen and the presenter's current view. Failure opens a retry
 * popup, and finish hides the loading indicator. The data-bearing success overloads and emptyDatas
 * do nothing.
 */
package com.telbenex.zcomic.login.forgetpwd;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.PopupHelper;

import app.manager.AppManager;
import app.net.ApiClient;

import java.util.List;

class ForgetPwdCallback implements ApiClient.DataCallback {
    final NewPwdPresenter presenter;
    /**
     * The phone, code and both password entries are held only so the retry popup can resend the
     * same request unchanged.
     */
    final String phone;
    final String code;
    final String password;
    final String rePassword;

    ForgetPwdCallback(NewPwdPresenter newPwdPresenter, String phone, String code, String password, String rePassword) {
        this.presenter = newPwdPresenter;
        this.phone = phone;
        this.code = code;
        this.password = password;
        this.rePassword = rePassword;
    }

    @Override
    public void success() {
        presenter.getView().showToast(presenter.getView().getResources().getString(R.string.update_success));
        AppManager.getAppManager().finishActivity(ForgetPwdActivity.class);
        AppManager.getAppManager().finishActivity(presenter.getView());
    }

    @Override
    public void success(Object datas) {
    }

    @Override
    public void success(List datas) {
    }

    @Override
    public void emptyDatas() {
    }

    @Override
    public void fail() {
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new UpdatePwdRetryCallback(ForgetPwdCallback.this));
    }

    @Override
    public void finish() {
        presenter.getView().dissmissLoading();
    }
}
