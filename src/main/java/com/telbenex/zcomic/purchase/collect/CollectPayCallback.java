/*
 * Run by the pay popup that CollectDataCallback.fail shows; it sends the collection-list request
 * again through the same presenter.
 */
package com.telbenex.zcomic.purchase.collect;

import com.telbenex.zcomic.adapter.PopupHelper;

class CollectPayCallback implements PopupHelper.PayCallback {
    final CollectDataCallback dataCallback;

    CollectPayCallback(CollectDataCallback target) {
        this.dataCallback = target;
    }

    public void callback() {
        this.dataCallback.presenter.getCollection();
    }
}
