/*
 * Pull-to-refresh handler that starts the list over. It sets the page back to 1, re-enables
 * load-more, hides the end marker, clears the current rows, and then fetches page 1 with the same
 * category, subject, sort and type.
 */
package com.telbenex.zcomic.tab.index.list;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
	RefreshListener(CommicListActivity activity) {
		this.activity = activity;
	}

	final CommicListActivity activity;

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		activity.page = 1;
		activity.refreshLayout.setEnableLoadMore(true);
		activity.endText.setVisibility(View.GONE);
		activity.adapter.clearData();
		activity.recyclerView.removeAllViews();
		activity.getPresneter().getCommicList(activity.categoryId,
			activity.subjectId, activity.page,
			activity.sortType, activity.type);

	}
}
