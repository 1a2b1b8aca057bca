/*
 * Starts registration as soon as the verification-code view reports that the full code has been
 * entered. It shows loading, then passes the phone, code, password and repeated password from the
 * activity to the presenter.
 */
package com.telbenex.zcomic.login.register;

import com.telbenex.zcomic.custom.VerifyCodeView;

class VerifyCompleteListener implements VerifyCodeView.InputCompleteListener {
    final RegisterActivity activity;

    VerifyCompleteListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void inputComplete() {
        activity.showLoading();
        activity.getPresneter().register(activity.getPhone(), activity.getCode(), activity.getPwd(), activity.getRePwd());
    }

    @Override
    public void invalidContent() {

    }
}
