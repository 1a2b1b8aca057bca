/*
 * Opens the detail screen for a tapped comic: the row position indexes the adapter's data, and
 * that item's id goes to the presenter. Long presses are not consumed.
 */
package com.telbenex.zcomic.tab.index.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.MultiTypeAdapter.OnItemClickListener;

class ItemClickListener implements OnItemClickListener {
	ItemClickListener(CommicListActivity activity) {
		this.activity = activity;
	}

	final CommicListActivity activity;

	@Override
	public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
		activity.getPresneter().gotoDetail(activity.adapter.getDatas()
			.get(position).getId());
	}

	@Override
	public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
		return false;
	}
}
