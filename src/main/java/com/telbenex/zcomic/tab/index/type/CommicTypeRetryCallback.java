/*
 * Retry action for the comic type failure popup; it reloads the type list through the presenter
 * held by the callback that failed.
 */
package com.telbenex.zcomic.tab.index.type;

import com.telbenex.zcomic.adapter.PopupHelper;

class CommicTypeRetryCallback implements PopupHelper.PayCallback {
    final CommicTypeCallback callback;

    CommicTypeRetryCallback(CommicTypeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void callback() {
        callback.presenter.getCommicTypeList();
    }
}
