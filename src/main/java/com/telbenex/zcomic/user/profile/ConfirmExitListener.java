/*
 * Confirms logout: the presenter's setExit clears the session and repaints the fragment first, and
 * only afterwards is the exit popup closed.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

//确定退出事件
class ConfirmExitListener implements View.OnClickListener {
    final UserFragment fragment;

    ConfirmExitListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getPresneter().setExit();
        fragment.exitDialog.dissmiss();
    }
}
