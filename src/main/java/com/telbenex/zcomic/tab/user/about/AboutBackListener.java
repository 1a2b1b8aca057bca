/*
 * Back-button handler for the about screen; a click asks AppManager to finish that specific
 * activity instance.
 */
package com.telbenex.zcomic.tab.user.about;

import android.view.View;

import app.manager.AppManager;

class AboutBackListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutBackListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
