/*
 * For a logged-in user switches the host MainActivity to tab index 2; otherwise it shows the login
 * prompt against the task row. The cast requires the fragment to be hosted by MainActivity.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

import com.telbenex.zcomic.start.main.MainActivity;

//更改tab事件
class TabSwitchClickListener implements View.OnClickListener {
    final UserFragment fragment;

    TabSwitchClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getPresneter().isLogin())
            ((MainActivity) fragment.getActivity()).setTabIndex(2);
        else
            fragment.showLoginPop(fragment.taskLayout);
    }
}
