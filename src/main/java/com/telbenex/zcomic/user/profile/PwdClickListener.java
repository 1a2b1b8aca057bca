/*
 * Routes the password row by login and password state: a logged-in user with a stored password
 * goes to the reset screen, one without to the set screen, and a logged-out user gets the login
 * prompt shown against the invite row.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

import com.telbenex.zcomic.tab.user.resetpwd.RestPwdActivity;
import com.telbenex.zcomic.tab.user.setpwd.SetPwdActivity;

//密码设置事件
class PwdClickListener implements View.OnClickListener {
    final UserFragment fragment;

    PwdClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getPresneter().isLogin())
            if (fragment.getPresneter().isSetPwd())
                RestPwdActivity.intoActivity(fragment.getActivity());
            else
                SetPwdActivity.intoActivity(fragment.getActivity());
        else
            fragment.showLoginPop(fragment.inviteLayout);
    }
}
