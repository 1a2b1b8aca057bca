/*
 * Closes the activity's login popup when tapped, which leaves the user on the chapter list without
 * starting login.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import android.view.View;

class ChapterDismissPopClickListener implements View.OnClickListener {
    final ChapterListActivity activity;

    ChapterDismissPopClickListener(ChapterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loginPop.dissmiss();
    }
}
