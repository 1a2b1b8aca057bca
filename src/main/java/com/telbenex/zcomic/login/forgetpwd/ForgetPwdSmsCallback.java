/*
 * Reacts to the forgot-password SMS request. A plain success shows a sent toast, a failure offers
 * a retry popup that calls getSms with the same number, and an empty-data reply stops the
 * countdown early.
 */
package com.telbenex.zcomic.login.forgetpwd;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.PopupHelper;
import app.net.ApiClient;

import java.util.List;

class ForgetPwdSmsCallback implements ApiClient.DataCallback {

    final ForgetPwdPresenter presenter;
    /**
     * Kept so the retry asks for a code for the same number.
     */
    final String phone;

    ForgetPwdSmsCallback(ForgetPwdPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void finish() {

    }

    @Override
    public void success(Object data) {

    }

    @Override
    public void success() {
        presenter.getView().showToast(presenter.getView().getResources().getString(R.string.str_toast_send_code_success));
    }

    @Override
    public void success(List datas) {

    }

    @Override
    public void fail() {
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new ForgetPwdSmsRetry(this));
    }


    @Override
    public void emptyDatas() {
        presenter.getView().stopCountDownTimer();
    }
}
