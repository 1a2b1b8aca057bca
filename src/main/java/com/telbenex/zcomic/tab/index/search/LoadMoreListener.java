/*
 * Requests the next page of results for the current query when the user pulls to load more.
 */
package com.telbenex.zcomic.tab.index.search;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
    final SearchActivity activity;

    LoadMoreListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.searchEdit.clearFocus();
        activity.searchEdit.setFocusable(false);
        // The page is advanced before the request, so page 1 becomes 2 and setSearchData appends
        // the new page.
        activity.page++;
        activity.getPresneter().getCommicList("", activity.getSearchContent(), activity.page, "hot", 0);
    }
}
