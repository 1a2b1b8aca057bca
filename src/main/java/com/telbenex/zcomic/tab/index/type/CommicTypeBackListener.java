/*
 * Back-button click handler for the comic type screen that closes the screen through AppManager's
 * argument-free finishActivity call.
 */
package com.telbenex.zcomic.tab.index.type;

import android.view.View;

import app.manager.AppManager;

class CommicTypeBackListener implements View.OnClickListener {
    final CommicTypeActivity activity;

    CommicTypeBackListener(CommicTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity();
    }
}
