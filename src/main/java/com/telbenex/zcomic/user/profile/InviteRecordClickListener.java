/*
 * Guards the invite record screen behind login: a logged-in user is sent to
 * InviteFirendRecordActivity, while a logged-out user gets the login prompt, shown against the
 * invite row.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

import com.telbenex.zcomic.tab.user.invitefirendrecord.InviteFirendRecordActivity;

//邀请记录点击事件
class InviteRecordClickListener implements View.OnClickListener {
    final UserFragment fragment;

    InviteRecordClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getPresneter().isLogin())
            InviteFirendRecordActivity.intoActivity(fragment.getActivity());
        else
            fragment.showLoginPop(fragment.inviteLayout);
    }
}
