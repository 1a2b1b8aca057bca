/*
 * Requests a verification code for the entered phone when the send-code button is clicked, but
 * only while the activity's smsEnabled flag is set.
 */
package com.telbenex.zcomic.login.register;

import android.view.View;

class SmsClickListener implements View.OnClickListener{
    final RegisterActivity activity;

    SmsClickListener(RegisterActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.smsEnabled) {
            String phone = activity.getPhone();
            activity.getPresneter().getSms(phone);
        }
    }

}
