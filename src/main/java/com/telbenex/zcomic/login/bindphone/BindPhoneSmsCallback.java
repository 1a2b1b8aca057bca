/*
 * Reacts to the SMS-code request. A plain success shows a sent toast, a failure offers a retry
 * popup, and an empty-data reply stops the countdown so the button can be used again at once. Each
 * of these handlers returns early when the view is already gone.
 */
package com.telbenex.zcomic.login.bindphone;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.PopupHelper;
import app.net.ApiClient;

import java.util.List;

class BindPhoneSmsCallback implements ApiClient.DataCallback {

    final BindPhonePresenter presenter;
    /**
     * Kept so the retry sends the code to the same number.
     */
    final String phone;

    BindPhoneSmsCallback(BindPhonePresenter presenter, String phone) {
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
        if (null == presenter.getView()) return;
        presenter.getView().showToast(presenter.getView().getResources().getString(R.string.str_toast_send_code_success));
    }

    @Override
    public void success(List datas) {

    }

    @Override
    public void fail() {
        if (null == presenter.getView()) return;
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new BindPhoneSmsRetry(this));
    }


    @Override
    public void emptyDatas() {
        if (null == presenter.getView()) return;
        presenter.getView().stopCountDownTimer();
    }
}
