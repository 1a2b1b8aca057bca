/*
 * Back-button click handler for the invite screen: it asks the app-wide activity manager to finish
 * the activity it was built with.
 */
package com.telbenex.zcomic.tab.user.invitefirend;

import android.view.View;

import app.manager.AppManager;

class InviteFirendBackListener implements View.OnClickListener {
    final InviteFirendActivity activity;

    InviteFirendBackListener(InviteFirendActivity inviteFirendActivity) {
        activity = inviteFirendActivity;
    }

    @Override
    public void onClick(View view) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
