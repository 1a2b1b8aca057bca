/*
 * Clicking the avatar opens LoginActivity only while no user is logged in; for a logged-in user
 * the click does nothing at all.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

import com.telbenex.zcomic.login.login.LoginActivity;

//点击头像跳转登录
class LoginGuardListener implements View.OnClickListener {
    final UserFragment fragment;

    LoginGuardListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.getPresneter().isLogin())
            LoginActivity.intoActivity(fragment.getActivity());
    }
}
