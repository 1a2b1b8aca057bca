/*
 * Closes the bind-phone screen through AppManager when the back image is tapped, passing the
 * activity's self reference.
 */
package com.telbenex.zcomic.login.bindphone;

import android.view.View;

import app.manager.AppManager;

class BindPhoneBackListener implements View.OnClickListener {

    final BindPhoneActivity activity;

    BindPhoneBackListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
