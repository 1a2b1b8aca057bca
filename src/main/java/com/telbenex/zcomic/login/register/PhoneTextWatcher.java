/*
 * Switches the send-code button between its enabled and disabled styling as the phone field is
 * edited. It keeps the activity's smsEnabled flag in step, so SmsClickListener knows whether a
 * code may be requested.
 */
package com.telbenex.zcomic.login.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.telbenex.zcomic.R;

class PhoneTextWatcher implements TextWatcher{
    final RegisterActivity activity;

    PhoneTextWatcher(RegisterActivity activity){
        this.activity=activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a length of exactly 11 characters enables the button; 10 or 12 characters both
        // disable it.
        if (s.length() == 11) {
            activity.sendSmsButton.setBackground(activity.getResources().getDrawable(R.drawable.gradient_btn_style));
            activity.smsEnabled=true;
        } else {
            activity.sendSmsButton.setBackground(activity.getResources().getDrawable(R.drawable.gradient_smsbtn_style));
            activity.smsEnabled=false;
        }
    }
}
