/*
 * Turns a tap on a comic type row into navigation to that type's comic list, looking up the row's
 * item by position in the activity's adapter data.
 */
package com.telbenex.zcomic.tab.index.type;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.MultiTypeAdapter.OnItemClickListener;

class CommicTypeItemClickListener implements OnItemClickListener {
    final CommicTypeActivity activity;

    CommicTypeItemClickListener(CommicTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        activity.getPresneter().gotoCommicList(activity.adapter.getDatas().get(position).getName(), activity.adapter.getDatas().get(position).getId());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
