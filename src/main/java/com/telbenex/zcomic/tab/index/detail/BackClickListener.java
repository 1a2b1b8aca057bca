/*
 * Closes this detail screen through AppManager when the back button is tapped, passing the
 * activity's self-reference field as the instance to finish.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.view.View;

import app.manager.AppManager;

class BackClickListener implements View.OnClickListener {
    final CommicDetailActivity activity;

    BackClickListener(CommicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity(this.activity.activity);
    }
}
