/*
 * Back-button click handler for the code-binding screen: it asks the app-wide activity manager to
 * finish the activity it was built with.
 */
package com.telbenex.zcomic.tab.user.bindcode;

import android.view.View;

import app.manager.AppManager;

class BindCodeBackListener implements View.OnClickListener {
    final BindCodeActivity activity;

    BindCodeBackListener(BindCodeActivity bindCodeActivity) {
        activity = bindCodeActivity;
    }

    @Override
    public void onClick(View view) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
