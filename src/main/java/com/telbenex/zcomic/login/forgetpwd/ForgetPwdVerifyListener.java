/*
 * When the code view reports full input, asks the presenter to check the current phone and code;
 * no loading indicator is shown first.
 */
package com.telbenex.zcomic.login.forgetpwd;

import com.telbenex.zcomic.custom.VerifyCodeView;

class ForgetPwdVerifyListener implements VerifyCodeView.InputCompleteListener {

    final ForgetPwdActivity activity;

    ForgetPwdVerifyListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invalidContent() {

    }

    @Override
    public void inputComplete() {
        activity.getPresneter().checkCode(activity.getPhone(), activity.getCode());
    }
}
