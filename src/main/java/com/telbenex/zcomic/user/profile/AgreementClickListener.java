/*
 * Opens the service agreement screen on click by passing the fragment's host activity, fetched
 * when the click happens, to AgreementActivity.intoActivity.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

import com.telbenex.zcomic.tab.user.agreement.AgreementActivity;

//服务协议点击事件
class AgreementClickListener implements View.OnClickListener {
    final UserFragment fragment;

    AgreementClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AgreementActivity.intoActivity(fragment.getActivity());
    }
}
