/*
 * Opens the detail screen for a tapped purchased comic, but only when its status is "OPEN"; taps
 * on rows with any other status do nothing, and long presses are never consumed.
 */
package com.telbenex.zcomic.purchase.buy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.MultiTypeAdapter;
import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;

class BuyItemClickListener implements MultiTypeAdapter.OnItemClickListener {
    final BuyFragment fragment;

    BuyItemClickListener(BuyFragment target) {
        this.fragment = target;
    }

    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
        return false;
    }

    public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
        // The position indexes the adapter's current data, so that data must match the rows on
        // screen.
        if (this.fragment.adapter.getDatas().get(position).getStatus().equals("OPEN")) {
            CommicDetailActivity.intoActivity(this.fragment.getActivity(), this.fragment.adapter.getDatas().get(position).getComicId());
        }
    }
}
