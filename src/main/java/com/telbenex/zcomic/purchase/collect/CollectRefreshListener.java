/*
 * Pull-to-refresh handler for CollectFragment. Each pull re-requests the collection list, and
 * CollectDataCallback.finish closes the header afterwards.
 */
package com.telbenex.zcomic.purchase.collect;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class CollectRefreshListener implements OnRefreshListener {
    final CollectFragment fragment;

    CollectRefreshListener(CollectFragment target) {
        this.fragment = target;
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.getPresneter().getCollection();
    }
}
