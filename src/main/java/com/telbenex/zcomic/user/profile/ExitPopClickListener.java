/*
 * Opens the logout confirmation popup by delegating each click to the fragment's exitPop, which
 * builds a new window.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

//退出点击事件
class ExitPopClickListener implements View.OnClickListener {
    final UserFragment fragment;

    ExitPopClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.exitPop();
    }
}
