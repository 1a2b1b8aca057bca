// Stand-in for SmartRefreshLayout 1.x (not served): the refresh layout's interface, members the app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);
    RefreshLayout setEnableLoadMore(boolean enabled);
    RefreshLayout setEnableAutoLoadMore(boolean enabled);
    RefreshLayout setEnableNestedScroll(boolean enabled);
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);
    RefreshLayout setDisableContentWhenRefresh(boolean disable);
    RefreshLayout setDisableContentWhenLoading(boolean disable);
    RefreshLayout setRefreshFooter(RefreshFooter footer);
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);
    RefreshLayout finishRefresh(int delayed);
    RefreshLayout finishLoadMore();
    RefreshState getState();
    boolean autoRefresh();
    boolean autoLoadMore();
}
