/*
 * Closes the activity's login popup when tapped, without starting login.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CommicDetailActivity activity;
    DismissClickListener(CommicDetailActivity activity){this.activity=activity;}
    @Override
    public void onClick(View view) {
        activity.loginPopup.dissmiss();
    }
}
