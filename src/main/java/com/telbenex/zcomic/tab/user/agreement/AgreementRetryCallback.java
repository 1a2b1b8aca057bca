/*
 * Retry action for the agreement failure popup: shows the loading indicator again, since finish
 * dismissed it, then reissues the fetch.
 */
package com.telbenex.zcomic.tab.user.agreement;

import com.telbenex.zcomic.adapter.PopupHelper;

class AgreementRetryCallback implements PopupHelper.PayCallback {
    final AgreementCallback callback;

    AgreementRetryCallback(AgreementCallback callback) {
        this.callback = callback;
    }

    @Override
    public void callback() {
        callback.presenter.getView().showLoading();
        callback.presenter.getAgreement();
    }
}
