/*
 * Back button handler that closes the video screen through the app-wide activity manager instead
 * of calling finish.
 */
package com.telbenex.zcomic.tab.user.video;

import android.view.View;

import app.manager.AppManager;

class VideoBackListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoBackListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
