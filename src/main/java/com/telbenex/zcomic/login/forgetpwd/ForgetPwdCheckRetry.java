/*
 * Retry action for the code-check popup; it calls the presenter's checkCode with the phone and
 * code held by the failed callback.
 */
package com.telbenex.zcomic.login.forgetpwd;

import com.telbenex.zcomic.adapter.PopupHelper;

class ForgetPwdCheckRetry implements PopupHelper.PayCallback {

    final ForgetPwdCheckCallback checkCallback;

    ForgetPwdCheckRetry(ForgetPwdCheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void callback() {
        checkCallback.presenter.checkCode(checkCallback.phone, checkCallback.code);
    }
}
