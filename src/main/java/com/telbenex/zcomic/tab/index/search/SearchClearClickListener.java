/*
 * Empties the search box when the clear icon is tapped; it changes only the text, not the results
 * or the history.
 */
package com.telbenex.zcomic.tab.index.search;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClearClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
    }
}
