/*
 * Click handler that only asks the login presenter to open the forgot-password flow, with no work
 * of its own.
 */
package com.telbenex.zcomic.login.login;

import android.view.View;

class ForgotPwdClickListener implements View.OnClickListener {

    final LoginActivity activity;

    ForgotPwdClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.getPresneter().gotoForgetPwd();
    }
}
