/*
 * On click, stores the invite opt-out through UserPrefs, which showInvitePop checks before
 * showing, then closes the helper's current popup.
 */
package com.telbenex.zcomic.adapter;

import android.view.View;

class NoShowListener implements View.OnClickListener {
    final PopupHelper helper;

    NoShowListener(PopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        new UserPrefs().setUserInviteNoShow();
        helper.popup.dissmiss();
    }
}
