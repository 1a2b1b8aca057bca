package com.telbenex.zcomic.history.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh on the history list reruns the presenter's getHistory, which chooses local or
 * remote data from the current login status.
 */
class HistoryRefreshListener implements OnRefreshListener {

    final HistoryFragment fragment;

    HistoryRefreshListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.getPresneter().getHistory();
    }
}
