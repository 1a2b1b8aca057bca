/*
 * Popup action for a failed bind: it shows loading again, because the presenter's exits and
 * callback dismiss it, then resubmits the stored code.
 */
package com.telbenex.zcomic.tab.user.bindcode;

import com.telbenex.zcomic.adapter.PopupHelper;

class BindCodeRetryCallback implements PopupHelper.PayCallback {
    final BindCodeResultCallback resultCallback;

    BindCodeRetryCallback(BindCodeResultCallback bindCodeResultCallback) {
        resultCallback = bindCodeResultCallback;
    }

    @Override
    public void callback() {
        resultCallback.presenter.getView().showLoading();
        resultCallback.presenter.bindCode(resultCallback.code);
    }
}
