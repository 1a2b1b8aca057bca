/*
 * Retry action for the forgot-password SMS popup; it calls getSms again with the number held by
 * the failed callback.
 */
package com.telbenex.zcomic.login.forgetpwd;

import com.telbenex.zcomic.adapter.PopupHelper;

class ForgetPwdSmsRetry implements PopupHelper.PayCallback {

    final ForgetPwdSmsCallback smsCallback;

    ForgetPwdSmsRetry(ForgetPwdSmsCallback smsCallback) {
        this.smsCallback = smsCallback;
    }

    @Override
    public void callback() {
        smsCallback.presenter.getSms(smsCallback.phone);
    }
}
