/*
 * Closes the registration screen when its close control is clicked, by passing the activity's self
 * reference to the app-wide AppManager.
 */
package com.telbenex.zcomic.login.register;

import android.view.View;

import app.manager.AppManager;

class CloseClickListener implements View.OnClickListener{

    final RegisterActivity activity;
    CloseClickListener(RegisterActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
