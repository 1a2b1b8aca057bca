package com.telbenex.zcomic.history.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.MultiTypeAdapter;

import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;

/**
 * Opens the comic detail screen for a tapped history row, looking the row up by position in the
 * fragment's adapter. A row whose status is anything other than "OPEN" does nothing on tap.
 */
class HistoryItemClickListener implements MultiTypeAdapter.OnItemClickListener {
    final HistoryFragment fragment;

    HistoryItemClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if(this.fragment.adapter.getDatas().get(position).getStatus().equals("OPEN")) {
            CommicDetailActivity.intoActivity(this.fragment.getActivity(), this.fragment.adapter.getDatas().get(position).getComicId());
        }

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
