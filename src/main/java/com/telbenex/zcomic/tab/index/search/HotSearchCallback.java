/*
 * Receives the hot-search list and turns it into tags on the activity; on failure it offers a
 * retry popup, and in finish it dismisses the loading indicator.
 */
package com.telbenex.zcomic.tab.index.search;

import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.ComicShortcut;

import java.util.List;

import app.net.ApiClient.DataCallback;

class HotSearchCallback implements DataCallback<ComicShortcut> {
    final SearchPresenter presenter;

    HotSearchCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void emptyDatas() {
    }

    @Override
    public void fail() {
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(),new HotSearchRetryCallback(this));
    }

    @Override
    public void finish() {
        presenter.getView().dissmissLoading();
    }

    @Override
    public void success() {
    }

    @Override
    public void success(ComicShortcut data) {
    }

    @Override
    public void success(List<ComicShortcut> items) {
        //热搜
        if (presenter.getView() != null && items != null && items.size() > 0) {
            presenter.getView().setHotData(items);
        }
    }
}
