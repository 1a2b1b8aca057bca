/*
 * Toggles the stored read mode through UserFragment.setReadModel for a logged-in user; a
 * logged-out user gets the login prompt against the question row.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

//阅读模式点击事件
class ReadModelClickListener implements View.OnClickListener {
    final UserFragment fragment;

    ReadModelClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getPresneter().isLogin())
            fragment.setReadModel();
        else
            fragment.showLoginPop(fragment.questionLayout);
    }
}
