/*
 * Submit button handler: when both fields match, it shows loading and asks the presenter to set
 * the password; otherwise the click is ignored.
 */
package com.telbenex.zcomic.tab.user.setpwd;

import android.view.View;

class SetPwdSubmitListener implements View.OnClickListener {
    final SetPwdActivity activity;

    SetPwdSubmitListener(SetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pwdMatched) {
            activity.showLoading();
            activity.getPresneter().setPwd();
        }

    }
}
