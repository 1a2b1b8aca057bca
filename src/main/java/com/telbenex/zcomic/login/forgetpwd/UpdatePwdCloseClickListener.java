/*
 * Closes the update-password screen on click by passing the activity's self reference to the app
 * activity manager's finishActivity.
 */
package com.telbenex.zcomic.login.forgetpwd;

import android.view.View;

import app.manager.AppManager;

class UpdatePwdCloseClickListener implements View.OnClickListener {

    final UpdatePwdActivity activity;

    UpdatePwdCloseClickListener(UpdatePwdActivity updatePwdActivity) {
        this.activity = updatePwdActivity;
    }

    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
