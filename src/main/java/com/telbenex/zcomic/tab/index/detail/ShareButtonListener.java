/*
 * Shares the comic from the header's share button when the presenter reports a login, and
 * otherwise opens the login popup instead.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.view.View;

class ShareButtonListener implements View.OnClickListener {
    final CommicDetailActivity activity;

    ShareButtonListener(CommicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getPresneter().isLogin()) {
            activity.getPresneter().share(activity.shareButton, activity.comicId);
        } else {
            activity.showLoginPop();
        }
    }
}
