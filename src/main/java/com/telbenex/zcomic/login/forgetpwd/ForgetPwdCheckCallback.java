/*
 * Handles the reply to the forgot-password code check. A plain success opens UpdatePwdActivity
 * with the phone and code, and a failure shows a popup on the activity's pop view whose retry
 * checks the same pair again. Both return early if the view is gone.
 */
package com.telbenex.zcomic.login.forgetpwd;

import com.telbenex.zcomic.adapter.PopupHelper;
import app.net.ApiClient;

import java.util.List;

class ForgetPwdCheckCallback implements ApiClient.DataCallback {

    final ForgetPwdPresenter presenter;
    final String phone;
    final String code;

    ForgetPwdCheckCallback(ForgetPwdPresenter presenter, String phone, String code) {
        this.presenter = presenter;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void finish() {

    }

    @Override
    public void success(Object data) {

    }

    @Override
    public void success() {
        if (presenter.getView() == null) return;
        UpdatePwdActivity.intoActivity(presenter.getView(), phone, code);
    }

    @Override
    public void success(List datas) {

    }

    @Override
    public void fail() {
        if (presenter.getView() == null) return;
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new ForgetPwdCheckRetry(this));
    }


    @Override
    public void emptyDatas() {

    }
}
