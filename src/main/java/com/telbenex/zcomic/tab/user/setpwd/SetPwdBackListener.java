/*
 * Back button handler that closes the set-password screen through the app-wide activity manager
 * instead of calling finish.
 */
package com.telbenex.zcomic.tab.user.setpwd;

import android.view.View;

import app.manager.AppManager;

class SetPwdBackListener implements View.OnClickListener {
    final SetPwdActivity activity;

    SetPwdBackListener(SetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
