/*
 * Pull-down handler that restarts paging. page goes back to 1 and load-more is re-enabled. The
 * adapter's data and the list's child views are cleared before page 1 is requested, so the reply
 * fills an empty list.
 */
package com.telbenex.zcomic.tab.user.invitefirendrecord;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class InviteRecordRefreshListener implements OnRefreshListener {
    final InviteFirendRecordActivity activity;

    InviteRecordRefreshListener(InviteFirendRecordActivity recordActivity) {
        activity = recordActivity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.page = 1;
        activity.refreshLayout.setEnableLoadMore(true);
        activity.adapter.clearData();
        activity.recyclerView.removeAllViews();
        activity.getPresneter().getInviteRecord(activity.page);
        activity.refreshLayout.setEnableLoadMore(true);
    }
}
