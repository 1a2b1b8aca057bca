/*
 * Closes the password reset screen when its header back view is clicked, by asking the app manager
 * to finish the activity's self reference.
 */
package com.telbenex.zcomic.tab.user.resetpwd;

import android.view.View;

import app.manager.AppManager;

class FinishClickListener implements View.OnClickListener {
    final RestPwdActivity activity;


    FinishClickListener( RestPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
