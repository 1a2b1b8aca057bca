/*
 * Click handler for the finish button that passes the tap to the activity, which opens the main
 * screen and closes itself.
 */
package com.telbenex.zcomic.start.selectsex;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SelectSexActivity activity;
    FinishClickListener(SelectSexActivity activity){this.activity=activity;}
    @Override
    public void onClick(View v) {
        activity.closeAndGotoMain();
    }
}
