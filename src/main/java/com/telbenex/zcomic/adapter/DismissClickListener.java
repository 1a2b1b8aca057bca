/*
 * Cancel handler wired by SharePopHelper.gotoOpenShareApp; it reads owner.sharePopup at click
 * time, after that method has assigned it.
 */
package com.telbenex.zcomic.adapter;

import android.view.View;

// Dismisses the share popup
class DismissClickListener implements View.OnClickListener {
    final SharePopHelper owner;
    DismissClickListener(SharePopHelper owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        owner.sharePopup.dissmiss();
    }
}
