/*
 * Watch button handler: a logged-in user gets the rewarded video from the presenter, and anyone
 * else gets a login popup anchored to the watch button.
 */
package com.telbenex.zcomic.tab.user.video;

import android.view.View;

class VideoWatchClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoWatchClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getPresneter().isLogin()) {
            activity.getPresneter().showVideo();
        } else {
            activity.showLoginPop(activity.watchButton);
        }

    }
}
