/*
 * Handles the pull-up gesture by advancing the activity's shared page counter and requesting that
 * page for the current type; for example, page 1 becomes 2.
 */
package com.telbenex.zcomic.tab.user.moneyrecord;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
    MoneyRecordActivity self;

    LoadMoreListener(MoneyRecordActivity s) {
        self = s;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        self.page += 1;
        self.getPresneter().getMoneyRecord(self.page, self.type);
    }
}
