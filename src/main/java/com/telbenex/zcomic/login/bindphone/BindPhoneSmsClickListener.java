/*
 * Asks the presenter for an SMS code with the current phone, but only while the activity's
 * canSendSms flag is set; otherwise taps do nothing.
 */
package com.telbenex.zcomic.login.bindphone;

import android.view.View;

class BindPhoneSmsClickListener implements View.OnClickListener {

    final BindPhoneActivity activity;

    BindPhoneSmsClickListener(BindPhoneActivity activity) {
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
