/*
 * Handles the reply to a verification-code request. A plain success shows a code-sent toast and an
 * empty reply stops the activity's countdown. A failure opens a popup whose action, through
 * SmsRetryCallback, asks again for a code for the same phone.
 */
package com.telbenex.zcomic.login.register;

import app.net.ApiClient;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.PopupHelper;

import java.util.List;

class SmsRequestCallback implements ApiClient.DataCallback{
    final RegisterPresenter presenter;
    final String phone;

    SmsRequestCallback(RegisterPresenter presenter, String phone){
        this.presenter=presenter;
        this.phone=phone;
    }

    @Override
    public void success(List datas) {

    }

    @Override
    public void emptyDatas() {
        presenter.getView().stopCountDownTimer();
    }

    @Override
    public void finish() {
    }

    @Override
    public void success() {
        presenter.getView().showToast(presenter.getView().getResources().getString(R.string.verify_code_send));
    }

    @Override
    public void fail() {
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(),
                new SmsRetryCallback(this));
    }

    @Override
    public void success(Object o) {

    }
}
