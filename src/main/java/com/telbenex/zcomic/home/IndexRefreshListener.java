package com.telbenex.zcomic.home;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh on the home page clears the subject sections, then requests the banner, subject
 * tabs, subject list and topic subjects again, starting from page 1.
 */
class IndexRefreshListener implements OnRefreshListener {

    final HomeFragment fragment;

    IndexRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The container views and the adapter list are cleared together, so both start empty
        // before new sections arrive.
        fragment.subjectContainer.removeAllViews();
        fragment.subjectAdapters.clear();
        fragment.getPresneter().getBanner();
        fragment.getPresneter().getSubjectTab();
        fragment.getPresneter().getSubjectList();
        fragment.getPresneter().getTopicSubject(1);
    }
}
