/*
 * When the popup's login action is tapped, closes the login popup first and then opens the login
 * screen from the chapter list activity.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import android.view.View;

import com.telbenex.zcomic.login.login.LoginActivity;

class ChapterLoginClickListener implements View.OnClickListener {
    final ChapterListActivity activity;

    ChapterLoginClickListener(ChapterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loginPop.dissmiss();
        LoginActivity.intoActivity(activity.self);
    }
}
