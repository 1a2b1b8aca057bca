/*
 * Opens the detail screen for the comic whose result row was tapped, passing that item's id.
 */
package com.telbenex.zcomic.tab.index.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;

import app.adapter.MultiTypeAdapter.OnItemClickListener;

class SearchResultItemClickListener implements OnItemClickListener {
    final SearchActivity activity;

    SearchResultItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        CommicDetailActivity.intoActivity(activity.self, activity.searchAdapter.getDatas().get(position).getId());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves a long press unconsumed, so it is not handled here.
        return false;
    }
}
