/*
 * Starts a password reset on click only when the watchers have set submitEnabled; otherwise the
 * click is ignored and no loading is shown.
 */
package com.telbenex.zcomic.tab.user.resetpwd;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final RestPwdActivity activity;

    SubmitClickListener( RestPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.submitEnabled) {
            activity.showLoading();
            activity.getPresneter().resetPwd();
        }
    }
}
