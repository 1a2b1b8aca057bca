/*
 * Submits the new password. It shows the loading indicator, then passes the activity's phone and
 * code and both typed password fields to the presenter's forgetPwd.
 */
package com.telbenex.zcomic.login.forgetpwd;

import android.view.View;

class UpdatePwdSubmitClickListener implements View.OnClickListener {

    final UpdatePwdActivity activity;

    UpdatePwdSubmitClickListener(UpdatePwdActivity updatePwdActivity) {
        this.activity = updatePwdActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading();
        activity.getPresneter().forgetPwd(activity.phone, activity.code, activity.getPwd(), activity.getRePwd());
    }
}
