/*
 * Opens the sex selection popup for a logged-in user; a logged-out user instead gets the login
 * prompt, shown against the invite row.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

//性别点击事件
class SexClickListener implements View.OnClickListener {
    final UserFragment fragment;

    SexClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getPresneter().isLogin())
            fragment.selectSex();
        else
            fragment.showLoginPop(fragment.inviteLayout);
    }
}
