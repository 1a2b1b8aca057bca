/*
 * Closes the sex selection popup on click, reading fragment.sexDialog at that moment so it
 * dismisses the window selectSex built last.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

//取消性别事件
class CancelSexDialogListener implements View.OnClickListener {
    final UserFragment fragment;

    CancelSexDialogListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sexDialog.dissmiss();
    }
}
