/*
 * Pull-to-refresh handler for BuyFragment. Each pull asks the presenter for the server list, and
 * BuyDataCallback.finish closes the header afterwards.
 */
package com.telbenex.zcomic.purchase.buy;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class BuyRefreshListener implements OnRefreshListener {
    final BuyFragment fragment;

    BuyRefreshListener(BuyFragment target) {
        this.fragment = target;
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.getPresneter().getBuy();
    }
}
