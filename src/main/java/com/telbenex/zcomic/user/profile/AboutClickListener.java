/*
 * Opens the about screen on click by handing the fragment's host activity, looked up at click time
 * rather than stored, to AboutActivity.intoActivity.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

import com.telbenex.zcomic.tab.user.about.AboutActivity;

//关于点击事件
class AboutClickListener implements View.OnClickListener {
    final UserFragment fragment;

    AboutClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AboutActivity.intoActivity(fragment.getActivity());
    }
}
