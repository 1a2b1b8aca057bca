package com.telbenex.zcomic.home;

import android.view.View;

import com.stx.xhb.xbanner.XBanner;
import com.telbenex.zcomic.model.HomeBanner;
import com.telbenex.zcomic.start.main.MainActivity;
import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;
import com.telbenex.zcomic.tab.index.list.CommicListActivity;

/**
 * Routes a tap on a home banner by its type string.
 */
class BannerItemClickListener implements XBanner.OnItemClickListener {

    final HomeFragment fragment;

    BannerItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        HomeBanner homeBanner = (HomeBanner) model;
        // CATEGORY and COMIC open their screens with getDataId. VIEWORDER goes through the
        // presenter and uses getId instead. WELFARE switches the main activity to tab index 2. Any
        // other type does nothing.
        if (homeBanner.getType().equals("CATEGORY")) {
            CommicListActivity.intoActivity(fragment.getActivity(),
                    homeBanner.getName(), true, homeBanner.getDataId(), 0);
        } else if ("COMIC".equals(homeBanner.getType())) {
            CommicDetailActivity.intoActivity(fragment.getActivity(), homeBanner.getDataId());
        } else if ("VIEWORDER".equals(homeBanner.getType())) {
            fragment.getPresneter().gotoCommicList(homeBanner.getName(), false, homeBanner.getId(), 1);
        } else if ("WELFARE".equals(homeBanner.getType())) {
            ((MainActivity) fragment.getActivity()).setTabIndex(2);
        }

    }
}
