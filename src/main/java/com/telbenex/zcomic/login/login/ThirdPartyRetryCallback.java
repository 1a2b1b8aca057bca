/*
 * Retry action for a failed third-party login. It shows loading again and resends login3 with the
 * login type and open id saved on the owning callback.
 */
package com.telbenex.zcomic.login.login;

import com.telbenex.zcomic.adapter.PopupHelper;

class ThirdPartyRetryCallback implements PopupHelper.PayCallback {
    final ThirdPartyLoginCallback owner;

    ThirdPartyRetryCallback(ThirdPartyLoginCallback thirdPartyLoginCallback) {
        this.owner = thirdPartyLoginCallback;
    }

    @Override
    public void callback() {
owner.presenter.getView().showLoading();
owner.presenter.login3(owner.loginType, owner.openId);
    }
}
