/*
 * Closes the login prompt popup on click, reading fragment.loginDialog at that moment so it
 * dismisses the window showLoginPop built last.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

//取消登录提示创建事件
class CancelLoginPopListener implements View.OnClickListener {
    final UserFragment fragment;

    CancelLoginPopListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loginDialog.dissmiss();
    }
}
