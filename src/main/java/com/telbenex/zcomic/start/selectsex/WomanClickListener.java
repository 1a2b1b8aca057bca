/*
 * Click handler for the woman image that forwards the tap to selectWoman on the owning activity.
 */
package com.telbenex.zcomic.start.selectsex;

import android.view.View;

class WomanClickListener implements View.OnClickListener {
    final SelectSexActivity activity;
    WomanClickListener(SelectSexActivity activity){this.activity=activity;}
    @Override
    public void onClick(View v) {
        activity.selectWoman();
    }
}
