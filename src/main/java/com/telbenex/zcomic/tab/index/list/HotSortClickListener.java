/*
 * Switches the list to hot sorting. After setHotSelect, it shows the loading animation, resets
 * paging to page 1 with load-more enabled, clears the current rows, and requests the first page
 * with the activity's current sortType.
 */
package com.telbenex.zcomic.tab.index.list;

import android.view.View;

class HotSortClickListener implements View.OnClickListener {
	HotSortClickListener(CommicListActivity activity) {
		this.activity = activity;
	}

	final CommicListActivity activity;

	@Override
	public void onClick(View v) {
		activity.setHotSelect();
		activity.loadingImage.setVisibility(View.VISIBLE);
		activity.loadingAnimation.start();
		activity.page = 1;
		activity.refreshLayout.setEnableLoadMore(true);
		activity.endText.setVisibility(View.GONE);
		activity.adapter.clearData();
		activity.recyclerView.removeAllViews();
		activity.getPresneter().getCommicList(activity.categoryId
				, activity.subjectId,
			activity.page, activity.sortType, activity.type);
	}
}
