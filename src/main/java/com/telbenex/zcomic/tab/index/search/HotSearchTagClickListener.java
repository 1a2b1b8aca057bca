/*
 * Searches for a hot-search tag's text when the tag is tapped, and records that text in the search
 * history.
 */
package com.telbenex.zcomic.tab.index.search;

import android.view.View;
import android.widget.TextView;

class HotSearchTagClickListener implements View.OnClickListener {
    final SearchActivity activity;
    final TextView textView;

    HotSearchTagClickListener(SearchActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading();
        // Clearing the results and setting page to 1 makes this a fresh search starting at the
        // first page.
        activity.searchData.clear();
        activity.page = 1;
        activity.searchEdit.clearFocus();
        activity.searchEdit.setFocusable(false);
        activity.getPresneter().getCommicList("", textView.getText().toString(), activity.page, "hot", 0);
        activity.getPresneter().addSearchHistory(textView.getText().toString());
    }
}
