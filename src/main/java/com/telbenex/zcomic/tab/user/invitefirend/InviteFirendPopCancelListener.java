/*
 * Cancel button of the login popup: it dismisses the activity's current loginPopup, which
 * showLoginPop has to have set.
 */
package com.telbenex.zcomic.tab.user.invitefirend;

import android.view.View;

class InviteFirendPopCancelListener implements View.OnClickListener {
    final InviteFirendActivity activity;

    InviteFirendPopCancelListener(InviteFirendActivity inviteFirendActivity) {
        activity = inviteFirendActivity;
    }

    @Override
    public void onClick(View view) {
        activity.loginPopup.dissmiss();
    }
}
