/*
 * Pull-to-refresh handler for the comic type screen; each refresh gesture reloads the type list
 * through the activity's presenter.
 */
package com.telbenex.zcomic.tab.index.type;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class CommicTypeRefreshListener implements OnRefreshListener {
    final CommicTypeActivity activity;

    CommicTypeRefreshListener(CommicTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        activity.getPresneter().getCommicTypeList();
    }
}
