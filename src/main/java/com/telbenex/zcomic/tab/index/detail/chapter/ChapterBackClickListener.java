/*
 * Closes the chapter list screen when the back control is tapped, by asking the app-wide activity
 * manager to finish the activity's self reference.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import android.view.View;

import app.manager.AppManager;

class ChapterBackClickListener implements View.OnClickListener {
    final ChapterListActivity activity;

    ChapterBackClickListener(ChapterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
