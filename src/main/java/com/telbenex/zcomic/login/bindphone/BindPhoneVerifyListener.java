/*
 * Starts the bind request as soon as the code view reports complete input, showing loading first
 * and turning the integer type into text, e.g. 2 becomes "2".
 */
package com.telbenex.zcomic.login.bindphone;

import com.telbenex.zcomic.custom.VerifyCodeView;

class BindPhoneVerifyListener implements VerifyCodeView.InputCompleteListener {

    final BindPhoneActivity activity;

    BindPhoneVerifyListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invalidContent() {

    }

    @Override
    public void inputComplete() {
        activity.showLoading();
        activity.getPresneter().bindPhone(activity.key, activity.type + "", activity.nick, activity.avatar);
    }
}
