/*
 * Run by the pay popup that BuyDataCallback.fail shows; it asks the same presenter for the
 * purchased list again.
 */
package com.telbenex.zcomic.purchase.buy;

import com.telbenex.zcomic.adapter.PopupHelper;

class BuyPayCallback implements PopupHelper.PayCallback {
    final BuyDataCallback dataCallback;

    BuyPayCallback(BuyDataCallback target) {
        this.dataCallback = target;
    }

    public void callback() {
        this.dataCallback.presenter.getBuy();
    }
}
