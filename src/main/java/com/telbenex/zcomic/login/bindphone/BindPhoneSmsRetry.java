/*
 * Retry action for the SMS popup: it calls getSms again with the stored number, which repeats
 * validation and restarts the countdown.
 */
package com.telbenex.zcomic.login.bindphone;

import com.telbenex.zcomic.adapter.PopupHelper;

class BindPhoneSmsRetry implements PopupHelper.PayCallback {

    final BindPhoneSmsCallback smsCallback;

    BindPhoneSmsRetry(BindPhoneSmsCallback smsCallback) {
        this.smsCallback = smsCallback;
    }

    @Override
    public void callback() {
        smsCallback.presenter.getSms(smsCallback.phone);
    }
}
