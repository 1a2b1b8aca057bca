/*
 * Closes the forgot-password screen through AppManager when the back control is tapped, using the
 * activity's self reference.
 */
package com.telbenex.zcomic.login.forgetpwd;

import android.view.View;

import app.manager.AppManager;

class ForgetPwdBackListener implements View.OnClickListener {

    final ForgetPwdActivity activity;

    ForgetPwdBackListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
