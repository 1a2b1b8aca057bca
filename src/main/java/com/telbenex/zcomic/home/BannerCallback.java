/*
 * Passes the banner list requested by HomePresenter.getBanner to the home view's setBannerData. It
 * does so only when a view is still attached and the list holds at least one item. Every other
 * callback is a no-op.
 */
package com.telbenex.zcomic.home;

import com.telbenex.zcomic.model.HomeBanner;

import java.util.List;

import app.net.ApiClient;

class BannerCallback implements ApiClient.DataCallback<HomeBanner> {
    final HomePresenter presenter;

    @Override
    public void success(List<HomeBanner> data) {
        if (presenter.getView() != null) {
            if (data != null) {
                int size = data.size();
                if (size > 0) {
                    presenter.getView().setBannerData(data);
                }
            }
        }

    }

    @Override
    public void success() {
    }

    @Override
    public void success(HomeBanner data) {
    }

    @Override
    public void fail() {
    }

    @Override
    public void finish() {
    }

    @Override
    public void emptyDatas() {
    }

    BannerCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
