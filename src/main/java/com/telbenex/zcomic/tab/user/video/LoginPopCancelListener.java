/*
 * Cancel button of the video screen's login popup; it only dismisses the dialog held by the
 * activity.
 */
package com.telbenex.zcomic.tab.user.video;

import android.view.View;

class LoginPopCancelListener implements View.OnClickListener {
    final VideoActivity activity;

    LoginPopCancelListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loginDialog.dissmiss();
    }
}
