/*
 * Back-button click handler for the records screen: it asks the app-wide activity manager to
 * finish the activity it was built with.
 */
package com.telbenex.zcomic.tab.user.invitefirendrecord;

import android.view.View;

import app.manager.AppManager;

class InviteRecordBackListener implements View.OnClickListener {
    final InviteFirendRecordActivity activity;

    InviteRecordBackListener(InviteFirendRecordActivity inviteRecordActivity) {
        activity = inviteRecordActivity;
    }

    @Override
    public void onClick(View view) {
        AppManager.getAppManager().finishActivity(activity.self);
    }
}
