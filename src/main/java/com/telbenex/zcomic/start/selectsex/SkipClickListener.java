/*
 * Skip handler that stores "保密" as the sex through the presenter, then leaves for the main screen
 * without using the finish button.
 */
package com.telbenex.zcomic.start.selectsex;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final SelectSexActivity activity;
    SkipClickListener(SelectSexActivity activity){this.activity=activity;}

    @Override
    public void onClick(View v) {
        activity.getPresneter().setUserSex("保密");
        activity.closeAndGotoMain();
    }
}
