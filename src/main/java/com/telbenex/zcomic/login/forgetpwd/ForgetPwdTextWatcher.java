/*
 * Keeps the code button's look and the canSendSms flag in step with the phone field.
 */
package com.telbenex.zcomic.login.forgetpwd;

import android.text.Editable;
import android.text.TextWatcher;

import com.telbenex.zcomic.R;

class ForgetPwdTextWatcher implements TextWatcher {

    final ForgetPwdActivity activity;

    ForgetPwdTextWatcher(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only raw text of exactly 11 characters enables the button; any other length, e.g. 10 or
        // 12, disables it, and a running countdown clears the flag again on its next tick.
        if (s.length() == 11) {
            activity.codeButton.setBackground(activity.getResources().getDrawable(R.drawable.dra_commom_click_btn));
            activity.canSendSms = true;
        } else {
            activity.codeButton.setBackground(activity.getResources().getDrawable(R.drawable.dra_commom_unclick_btn));
            activity.canSendSms = false;
        }
    }
}
