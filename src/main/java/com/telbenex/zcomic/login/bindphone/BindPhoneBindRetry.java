/*
 * Retry action for the bind popup: it shows the loading indicator again and resends bindPhone with
 * the key, type, nick and avatar held by the failed callback.
 */
package com.telbenex.zcomic.login.bindphone;

import com.telbenex.zcomic.adapter.PopupHelper;

class BindPhoneBindRetry implements PopupHelper.PayCallback {
    final BindPhoneBindCallback bindCallback;

    BindPhoneBindRetry(BindPhoneBindCallback bindCallback) {
        this.bindCallback = bindCallback;
    }

    @Override
    public void callback() {
        bindCallback.presenter.getView().showLoading();
        bindCallback.presenter.bindPhone(bindCallback.key, bindCallback.type, bindCallback.nick, bindCallback.avatar);
    }
}
