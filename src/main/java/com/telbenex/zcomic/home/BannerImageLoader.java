package com.telbenex.zcomic.home;

import android.view.View;
import android.widget.ImageView;

import app.image.ImageUtil;

import com.stx.xhb.xbanner.XBanner;
import com.telbenex.zcomic.model.HomeBanner;

/**
 * Loads each banner picture for the home XBanner. The model is cast to HomeBanner and the view to
 * ImageView, and ImageUtil, bound to the fragment, loads the banner URL into that view.
 */
class BannerImageLoader implements XBanner.XBannerAdapter {

    final HomeFragment fragment;

    BannerImageLoader(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        ImageUtil.getInstance()
                .with(fragment)
                .load(((HomeBanner)model).getXBannerUrl())
                .setImageView((ImageView)view);
    }
}
