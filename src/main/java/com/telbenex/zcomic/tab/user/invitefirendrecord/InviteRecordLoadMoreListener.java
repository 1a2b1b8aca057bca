/*
 * Pull-up handler: it increments the activity's page and requests it, so page 2 becomes 3. When
 * offline, the presenter sets page back, so the next pull asks for the same page.
 */
package com.telbenex.zcomic.tab.user.invitefirendrecord;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class InviteRecordLoadMoreListener implements OnLoadMoreListener {
    final InviteFirendRecordActivity activity;

    InviteRecordLoadMoreListener(InviteFirendRecordActivity recordActivity) {
        activity = recordActivity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.page += 1;
        activity.getPresneter().getInviteRecord(activity.page);
    }
}
