/*
 * Confirms a purchase: runs the caller's PayCallback first, then dismisses the helper's popup, so
 * an exception in the callback leaves the popup open.
 */
package com.telbenex.zcomic.adapter;

import android.view.View;

class  PayConfirmListener implements View.OnClickListener {
    final PopupHelper.PayCallback callback;
    final  PopupHelper helper;
    PayConfirmListener(PopupHelper helper, PopupHelper.PayCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.callback();
        helper.popup.dissmiss();
    }
}
