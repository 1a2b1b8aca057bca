/*
 * Closes the login screen on click by passing the activity's self reference to the app activity
 * manager's finishActivity.
 */
package com.telbenex.zcomic.login.login;

import android.view.View;

import app.manager.AppManager;

class LoginCloseClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginCloseClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
