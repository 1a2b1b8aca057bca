/*
 * Counts down after a code is sent, showing the remaining seconds on the send-code button and
 * keeping it disabled until the timer ends.
 */
package com.telbenex.zcomic.login.register;

import android.os.CountDownTimer;

import com.telbenex.zcomic.R;

class SmsCountDownTimer extends CountDownTimer{
    final RegisterActivity activity;

    SmsCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity=activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.smsEnabled=false;
        // Integer division drops the fraction, so 59500 ms remaining shows as 59.
        activity.sendSmsButton.setText(activity.getResources().getString(R.string.less_time,millisUntilFinished /1000+""));

    }

    @Override
    public void onFinish() {
        // Re-enables the button only if the phone field still holds 11 characters.
        if (activity.getPhone().length() == 11) {
            activity.smsEnabled=true;
        }
        activity.sendSmsButton.setText(activity.getResources().getString(R.string.get_code));
    }
}
