/*
 * Accept button of the login prompt: starts LoginActivity, then closes the popup held in
 * fragment.loginDialog, which showLoginPop assigned when it opened it.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

import com.telbenex.zcomic.login.login.LoginActivity;

//点击前往登录事件
class LoginPopConfirmListener implements View.OnClickListener {
    final UserFragment fragment;

    LoginPopConfirmListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.intoActivity(fragment.getActivity());
        fragment.loginDialog.dissmiss();
    }
}
