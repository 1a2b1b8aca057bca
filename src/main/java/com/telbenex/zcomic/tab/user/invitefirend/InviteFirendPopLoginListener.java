/*
 * Login button of the login popup: it starts the login screen from the invite activity, then
 * dismisses the popup held in loginPopup.
 */
package com.telbenex.zcomic.tab.user.invitefirend;

import android.view.View;

import com.telbenex.zcomic.login.login.LoginActivity;

class InviteFirendPopLoginListener implements View.OnClickListener {
    final InviteFirendActivity activity;

    InviteFirendPopLoginListener(InviteFirendActivity inviteFirendActivity) {
        activity = inviteFirendActivity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity.intoActivity(activity.self);
        activity.loginPopup.dissmiss();
    }
}
