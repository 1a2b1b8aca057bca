/*
 * Retry action for a failed registration: it shows loading again, then reissues register with the
 * phone, code and passwords held by the failed RegisterRequestCallback.
 */
package com.telbenex.zcomic.login.register;

import com.telbenex.zcomic.adapter.PopupHelper;

class RegisterRetryCallback implements PopupHelper.PayCallback{
    final RegisterRequestCallback retryCallback;

    RegisterRetryCallback(RegisterRequestCallback callback) {
        this.retryCallback = callback;
    }

    @Override
    public void callback() {
        retryCallback.presenter.getView().showLoading();
        retryCallback.presenter.register(retryCallback.phone, retryCallback.code, retryCallback.pwd, retryCallback.rePwd);
    }
}
