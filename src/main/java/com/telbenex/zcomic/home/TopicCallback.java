/*
 * Uses only the single-item success: a non-null item goes to HomeFragment.setTopicData when a view
 * is attached. The list form and the other callbacks are no-ops.
 */
package com.telbenex.zcomic.home;

import com.telbenex.zcomic.model.BannerItem;

import java.util.List;

import app.net.ApiClient;

class TopicCallback implements ApiClient.DataCallback<BannerItem> {
    final HomePresenter presenter;

    @Override
    public void success(List<BannerItem> data) {
    }

    @Override
    public void success() {
    }

    @Override
    public void success(BannerItem data) {
        if (presenter.getView() != null) {
            if (data != null) {
                presenter.getView().setTopicData(data);
            }
        }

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

    TopicCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
