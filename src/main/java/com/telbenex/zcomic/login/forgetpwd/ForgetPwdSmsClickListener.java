/*
 * Requests an SMS code from the presenter for the current phone, but only while the activity's
 * canSendSms flag is set; other taps are ignored.
 */
package com.telbenex.zcomic.login.forgetpwd;

import android.view.View;

class ForgetPwdSmsClickListener implements View.OnClickListener {

    final ForgetPwdActivity activity;

    ForgetPwdSmsClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.canSendSms) {
            String phone = activity.getPhone();
            activity.getPresneter().getSms(phone);
        }
    }
}
