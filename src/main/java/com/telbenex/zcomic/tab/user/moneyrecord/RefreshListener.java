/*
 * Pull-down refresh resets the screen to page 1 of the current type: it turns load-more back on,
 * clears the adapter and the list views, and requests the first page again.
 */
package com.telbenex.zcomic.tab.user.moneyrecord;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    MoneyRecordActivity self;

    RefreshListener(MoneyRecordActivity s) {
        self = s;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        self.page = 1;
        self.refreshLayout.setEnableLoadMore(true);
        self.recordAdapter.clearData();
        self.recyclerView.removeAllViews();
        self.getPresneter().getMoneyRecord(self.page, self.type);
        self.refreshLayout.setEnableLoadMore(true);
    }
}
