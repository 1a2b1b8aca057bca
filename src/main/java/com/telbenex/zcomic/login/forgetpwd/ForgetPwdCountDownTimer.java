/*
 * Counts down the forgot-password SMS wait on the activity's code button, locking sending on each
 * tick.
 */
package com.telbenex.zcomic.login.forgetpwd;

import android.os.CountDownTimer;

import com.telbenex.zcomic.R;

class ForgetPwdCountDownTimer extends CountDownTimer {

    final ForgetPwdActivity activity;

    ForgetPwdCountDownTimer(ForgetPwdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.canSendSms = false;
        // Shows the whole seconds left, e.g. 7900 ms becomes "7".
        activity.codeButton.setText(activity.getResources().getString(R.string.str_count_down_tip, millisUntilFinished / 1000 + ""));
    }

    @Override
    public void onFinish() {
        // Sending reopens only when the phone is 11 characters long; the label resets regardless.
        if (activity.getPhone().length() == 11) {
            activity.canSendSms = true;
        }
        activity.codeButton.setText(activity.getResources().getString(R.string.str_reset_get_code));
    }
}
