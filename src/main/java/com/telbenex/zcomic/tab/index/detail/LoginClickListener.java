/*
 * Opens the login screen from the login popup and then closes the popup.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.view.View;

import com.telbenex.zcomic.login.login.LoginActivity;

class LoginClickListener implements View.OnClickListener {
    final CommicDetailActivity activity;
    LoginClickListener(CommicDetailActivity activity){this.activity=activity;}
    @Override
    public void onClick(View view) {
        LoginActivity.intoActivity(activity.activity);
        // The popup is closed after the login screen starts, so returning to this screen shows no
        // stale popup.
        activity.loginPopup.dissmiss();
    }
}
