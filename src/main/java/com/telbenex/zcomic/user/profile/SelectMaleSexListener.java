/*
 * Male choice in the sex popup: shows loading, asks the presenter to save "男生", closes the popup,
 * then refreshes the label from the presenter.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

//选择男性事件
class SelectMaleSexListener implements View.OnClickListener {
    final UserFragment fragment;


    SelectMaleSexListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showLoading();
        fragment.getPresneter().setSex("男生");
        fragment.sexDialog.dissmiss();
        fragment.setSex();
    }
}
