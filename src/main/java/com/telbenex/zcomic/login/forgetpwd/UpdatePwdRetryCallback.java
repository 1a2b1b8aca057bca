/*
 * Retry action for a failed password reset. It shows loading again, then resends forgetPwd with
 * the phone, code and passwords saved on the owning callback.
 */
package com.telbenex.zcomic.login.forgetpwd;

import com.telbenex.zcomic.adapter.PopupHelper;

class UpdatePwdRetryCallback implements PopupHelper.PayCallback {
    final ForgetPwdCallback owner;

    UpdatePwdRetryCallback(ForgetPwdCallback forgetPwdCallback) {
        this.owner = forgetPwdCallback;
    }

    @Override
    public void callback() {
owner.presenter.getView().showLoading();
owner.presenter.forgetPwd(owner.phone, owner.code, owner.password, owner.rePassword);
    }
}
