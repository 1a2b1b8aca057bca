/*
 * Toggles the chapter sort order through the activity when tapped.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.view.View;

class SortClickListener implements View.OnClickListener {
    final CommicDetailActivity activity;
    SortClickListener(CommicDetailActivity activity){this.activity=activity;}
    @Override
    public void onClick(View view) {
        activity.changeSort();
    }
}
