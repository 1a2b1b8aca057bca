/*
 * Loads the next page. It raises the activity's shared page counter before requesting, so page 1
 * leads to a request for page 2 with the same filters and sort.
 */
package com.telbenex.zcomic.tab.index.list;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
	LoadMoreListener(CommicListActivity activity) {
		this.activity = activity;
	}

	final CommicListActivity activity;

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		activity.page += 1;
		activity.getPresneter().getCommicList(activity.categoryId,
			activity.subjectId, activity.page,
			activity.sortType, activity.type);
	}
}
