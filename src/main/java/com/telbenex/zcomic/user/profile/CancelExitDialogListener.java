/*
 * Closes the logout confirmation popup on click, reading fragment.exitDialog at that moment so it
 * dismisses the window exitPop built last.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

//取消退出事件
class CancelExitDialogListener implements View.OnClickListener {
    final UserFragment fragment;

    CancelExitDialogListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.exitDialog.dissmiss();
    }
}
