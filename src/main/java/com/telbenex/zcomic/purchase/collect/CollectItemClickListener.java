/*
 * Handles taps on the collection grid. The trailing add entry switches the main screen to tab 0,
 * and an ordinary comic opens its detail screen only when its status is "OPEN". Long presses are
 * never consumed.
 */
package com.telbenex.zcomic.purchase.collect;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.MultiTypeAdapter;
import com.telbenex.zcomic.model.MemberCollection;
import com.telbenex.zcomic.start.main.MainActivity;
import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;

class CollectItemClickListener implements MultiTypeAdapter.OnItemClickListener {
    final CollectFragment fragment;

    CollectItemClickListener(CollectFragment target) {
        this.fragment = target;
    }

    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
        return false;
    }

    public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
        MemberCollection collection = this.fragment.adapter.getDatas().get(position);
        // The add entry is built with only its add flag set, so it is tested before any status is
        // read. The tab switch casts the host activity to MainActivity.
        if (collection.isAdd()) {
            ((MainActivity)this.fragment.getActivity()).setTabIndex(0);
        } else if (this.fragment.adapter.getDatas().get(position).getStatus().equals("OPEN")) {
            CommicDetailActivity.intoActivity(this.fragment.getActivity(), collection.getDataId());
        }
    }
}
