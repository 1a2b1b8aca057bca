/*
 * Runs a new search when a history entry is tapped, using that entry's text as the query.
 */
package com.telbenex.zcomic.tab.index.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.MultiTypeAdapter.OnItemClickListener;

class HistoryItemClickListener implements OnItemClickListener {
    final SearchActivity activity;

    HistoryItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Resets the result list and sets page to 1 first, so the new results replace the previous
        // ones instead of extending them; the edit box loses focus until it is tapped again.
        activity.showLoading();
        activity.searchData.clear();
        activity.page = 1;
        activity.searchEdit.clearFocus();
        activity.searchEdit.setFocusable(false);
        activity.getPresneter().getCommicList("", activity.historyAdapter.getDatas().get(position).getSearchHistory(), 1, "hot", 0);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
