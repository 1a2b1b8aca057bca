/*
 * After each edit of the first password field, compares both trimmed fields on the owning activity
 * and sets its pwdMatched flag and the submit view's background to match.
 */
package com.telbenex.zcomic.tab.user.setpwd;

import android.text.Editable;
import android.text.TextWatcher;

import com.telbenex.zcomic.R;

class PwdInputWatcher implements TextWatcher {
    final SetPwdActivity activity;

    PwdInputWatcher(SetPwdActivity activity) {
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
        // Two empty fields compare equal, so clearing both fields marks them as matched.
        if (activity.getPwd().equals(activity.getRePwd())) {
            activity.popView.setBackground(activity.getResources().getDrawable(R.drawable.shape_comic_pop_detail_button_bg_shape));
            // The submit listener checks this flag before it sends anything.
            activity.pwdMatched = true;
        } else {
            activity.popView.setBackground(activity.getResources().getDrawable(R.drawable.shape_un_pay_button_shape));
            activity.pwdMatched = false;
        }
    }
}
