/*
 * Retry action for the popup shown after a failed set-password request; it shows loading again and
 * re-sends through the same presenter.
 */
package com.telbenex.zcomic.tab.user.setpwd;

import com.telbenex.zcomic.adapter.PopupHelper;

class SetPwdPayCallback implements PopupHelper.PayCallback {
    final SetPwdRequestCallback requestCallback;

    SetPwdPayCallback(SetPwdRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void callback() {
        requestCallback.presenter.getView().showLoading();
        requestCallback.presenter.setPwd();
    }
}
