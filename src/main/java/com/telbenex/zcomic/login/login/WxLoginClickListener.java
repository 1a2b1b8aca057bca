/*
 * Click handler that only asks the login presenter to run wxLogin; it reads nothing from the view.
 */
package com.telbenex.zcomic.login.login;

import android.view.View;

class WxLoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    WxLoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.getPresneter().wxLogin();
    }
}
