/*
 * Female choice in the sex popup: shows loading, asks the presenter to save "女生", closes the
 * popup, then refreshes the label from the presenter.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

//选择女性事件
class SelectFemaleSexListener implements View.OnClickListener {
    final UserFragment fragment;

    SelectFemaleSexListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showLoading();
        fragment.getPresneter().setSex("女生");
        fragment.sexDialog.dissmiss();
        fragment.setSex();
    }
}
