/*
 * Retry action for a failed code request, which calls getSms again with the phone held by the
 * failed SmsRequestCallback.
 */
package com.telbenex.zcomic.login.register;

import com.telbenex.zcomic.adapter.PopupHelper;

class SmsRetryCallback implements PopupHelper.PayCallback{
    final SmsRequestCallback requestCallback;

    SmsRetryCallback(SmsRequestCallback requestCallback){
        this.requestCallback=requestCallback;
    }
    @Override
    public void callback() {
        requestCallback.presenter.getSms(requestCallback.phone);
    }
}
