package com.telbenex.zcomic.home;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Load-more on the home page fetches nothing. It finishes the footer at once so the indicator does
 * not keep spinning.
 */
class IndexLoadMoreListener implements OnLoadMoreListener {

    final HomeFragment fragment;

    IndexLoadMoreListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.refreshLayout.finishLoadMore();
    }
}
