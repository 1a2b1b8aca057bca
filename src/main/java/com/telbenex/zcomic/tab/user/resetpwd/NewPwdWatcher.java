/*
 * Recomputes after each edit of the new password field whether the reset form may be submitted. It
 * updates both the submit background and the submitEnabled flag that SubmitClickListener reads.
 */
package com.telbenex.zcomic.tab.user.resetpwd;

import android.text.Editable;
import android.text.TextWatcher;

import base.lib.app.text.TextUtil;

import com.telbenex.zcomic.R;

class NewPwdWatcher implements TextWatcher {
    final RestPwdActivity activity;

    NewPwdWatcher( RestPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // submit is enabled only when the old password is set and both new entries are set and match
        if (!TextUtil.isEmpty(activity.getOldPwd()) && !TextUtil.isEmpty(activity.getNewPwd()) && activity.getNewPwd().equals( activity.getNewRePwd())) {
            // Example: old "a", new "b1", repeat "b1" turns submit on.
            activity.submitView.setBackground(activity.getResources().getDrawable(R.drawable.btn_submit_open));
            activity.submitEnabled = true;
        } else {
            // Clearing the repeat field lands here, since "b1" does not equal "".
            activity.submitView.setBackground(activity.getResources().getDrawable(R.drawable.btn_submit_no));
            activity.submitEnabled = false;
        }
    }
}
