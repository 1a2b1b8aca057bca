/*
 * Click listener that closes whichever popup its PopupHelper holds in the popup field when the
 * click happens.
 */
package com.telbenex.zcomic.adapter;

import android.view.View;

class DismissListener implements View.OnClickListener {
    final PopupHelper helper;

    DismissListener(PopupHelper helper) {
        this.helper = helper;
    }

    @Override public void onClick(View view) {
        helper.popup.dissmiss();
    }
}
