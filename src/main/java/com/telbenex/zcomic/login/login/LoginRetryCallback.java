/*
 * Retry action for the failed-login popup opened by LoginCallback. It shows loading again through
 * the presenter's view and repeats the presenter's login.
 */
package com.telbenex.zcomic.login.login;

import com.telbenex.zcomic.adapter.PopupHelper;

class LoginRetryCallback implements PopupHelper.PayCallback {
    final LoginCallback owner;

    LoginRetryCallback(LoginCallback loginCallback) {
        this.owner = loginCallback;
    }

    @Override
    public void callback() {
        owner.presenter.getView().showLoading();
        owner.presenter.login();
    }
}
