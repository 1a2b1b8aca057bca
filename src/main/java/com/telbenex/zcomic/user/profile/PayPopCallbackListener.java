/*
 * Retry hook for the pay popup that SexUpdateCallback.fail opens: on callback it shows loading and
 * resends the same sex value.
 */
package com.telbenex.zcomic.user.profile;

import com.telbenex.zcomic.adapter.PopupHelper;

class PayPopCallbackListener implements PopupHelper.PayCallback {
    final SexUpdateCallback owner;

    PayPopCallbackListener(SexUpdateCallback owner){
        this.owner = owner;
    }

    @Override
    public void callback() {
        owner.presenter.getView().showLoading();
        owner.presenter.setSex(owner.sex);
    }
}
