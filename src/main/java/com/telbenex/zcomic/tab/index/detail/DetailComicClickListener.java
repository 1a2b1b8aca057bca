/*
 * Opens a new detail screen for the comic tapped in the guess-you-like list; long presses are not
 * consumed.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.MultiTypeAdapter.OnItemClickListener;

class DetailComicClickListener implements OnItemClickListener {
    final CommicDetailActivity activity;
    DetailComicClickListener(CommicDetailActivity activity){this.activity=activity;}
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // The tapped row's id is the new screen's comic id, so the new screen opens on top of the
        // current one instead of replacing it.
        CommicDetailActivity.intoActivity(activity.activity, activity.guessAdapter.getDatas().get(i).getId());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        return false;
    }
}
