/*
 * Secret choice in the sex popup: shows loading, asks the presenter to save "保密", closes the
 * popup, then refreshes the label from the presenter.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

//选择保密事件
class SelectSecretSexListener implements View.OnClickListener {
    final UserFragment fragment;

    SelectSecretSexListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showLoading();
        fragment.getPresneter().setSex("保密");
        fragment.sexDialog.dissmiss();
        fragment.setSex();
    }
}
