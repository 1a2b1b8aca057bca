/*
 * Login button of the video screen's login popup: it opens the login screen and then dismisses the
 * popup held by the activity.
 */
package com.telbenex.zcomic.tab.user.video;

import android.view.View;

import com.telbenex.zcomic.login.login.LoginActivity;

class LoginPopLoginListener implements View.OnClickListener {
    final VideoActivity activity;

    LoginPopLoginListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.intoActivity(activity.self);
        activity.loginDialog.dissmiss();
    }
}
