/*
 * Toggles the reader's overlay controls when any page is tapped. If they are shown, it hides the
 * back bar and seek bar; otherwise it shows them with the seek bar fitted to the current section.
 */
package com.telbenex.zcomic.tab.index.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.MultiTypeAdapter.OnItemClickListener;

class ItemClickListener implements OnItemClickListener {
	private final ReadActivity activity;

	ItemClickListener(ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View v, RecyclerView.ViewHolder holder, int pos) {
		if (activity.seekBarShown) {
			activity.backLayout.setVisibility(View.GONE);
			activity.seekBarContainer.setVisibility(View.GONE);
		} else {
			activity.backLayout.setVisibility(View.VISIBLE);
			activity.seekBarContainer.setVisibility(View.VISIBLE);
			// The range is 0-based over the section's pages, while itemPosition counts from 1.
			// With 10 pages and itemPosition 3, the bar spans 0 to 9 and sits at 2.
			activity.seekBar.setRange(0, activity.sectionItemCounts.get(activity.sectionId) - 1);
			activity.seekBar.setValue(activity.itemPosition - 1);
		}
		activity.seekBarShown = !activity.seekBarShown;
	}

	@Override
	public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int pos) {
		return false;
	}
}
