/*
 * On click, switches the hosting MainActivity to tab index 2 and then dismisses the helper's
 * popup. The activity must be a MainActivity, or the cast throws ClassCastException.
 */
package com.telbenex.zcomic.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telbenex.zcomic.start.main.MainActivity;

class TabSwitchListener implements View.OnClickListener {
    final PopupHelper helper;
    final FragmentActivity activity;

    TabSwitchListener(PopupHelper helper, FragmentActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) activity).setTabIndex(2);
        helper.popup.dissmiss();
    }
}
