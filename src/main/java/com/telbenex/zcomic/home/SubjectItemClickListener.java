package com.telbenex.zcomic.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.MultiTypeAdapter;
import app.adapter.SingleTypeAdapter;

import com.telbenex.zcomic.model.ComicCategory;
import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;

/**
 * Opens the detail screen for a tapped comic in one subject section. The section's adapter is held
 * untyped, so the item at the clicked position is cast to ComicCategory.ComicInfo to read its id.
 */
class SubjectItemClickListener implements MultiTypeAdapter.OnItemClickListener {

    final HomeFragment fragment;
    final SingleTypeAdapter adapter;
    SubjectItemClickListener(HomeFragment fragment, SingleTypeAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        CommicDetailActivity.intoActivity(fragment.getActivity(), ((ComicCategory.ComicInfo)this.adapter.getDatas().get(i)).getId());

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // Long presses are left unhandled.
        return false;
    }


}
