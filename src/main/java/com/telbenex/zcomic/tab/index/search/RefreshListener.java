/*
 * Reloads the first page of results for the query in the edit box when the user pulls to refresh.
 */
package com.telbenex.zcomic.tab.index.search;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final SearchActivity activity;

    RefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.page = 1;
        // Load more is re-enabled and the end footer hidden, because setSearchData turns both off
        // once the previous results were complete.
        activity.refreshLayout.setEnableLoadMore(true);
        activity.noMoreText.setVisibility(View.GONE);
        activity.searchEdit.clearFocus();
        activity.searchEdit.setFocusable(false);
        activity.searchData.clear();
        activity.searchRecyclerView.removeAllViews();
        activity.getPresneter().getCommicList("", activity.getSearchContent(), activity.page, "hot", 0);
    }
}
