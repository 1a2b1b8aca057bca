/*
 * Click handler that only asks the login presenter to run qqLogin; it reads nothing from the view.
 */
package com.telbenex.zcomic.login.login;

import android.view.View;

class QqLoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    QqLoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.getPresneter().qqLogin();
    }
}
