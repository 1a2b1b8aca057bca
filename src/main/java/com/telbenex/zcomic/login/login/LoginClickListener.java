/*
 * Starts a login attempt. It shows the loading indicator, then calls the presenter's login, which
 * takes no arguments from this listener.
 */
package com.telbenex.zcomic.login.login;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading();
        activity.getPresneter().login();
    }
}
