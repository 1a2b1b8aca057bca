/*
 * Click handler that only asks the login presenter to open registration.
 */
package com.telbenex.zcomic.login.login;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {

    final LoginActivity activity;

    RegisterClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.getPresneter().gotoRegist();
    }
}
