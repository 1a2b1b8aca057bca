/*
 * Click handler for the man image that forwards the tap to selectMan on the owning activity.
 */
package com.telbenex.zcomic.start.selectsex;

import android.view.View;

class ManClickListener implements View.OnClickListener {
    final SelectSexActivity activity;
    ManClickListener(SelectSexActivity activity){this.activity=activity;}

    @Override
    public void onClick(View v) {
        activity.selectMan();
    }
}
