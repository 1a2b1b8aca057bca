package com.telbenex.zcomic.home;

import com.telbenex.zcomic.model.ComicDetail3;

import java.util.List;

import app.net.ApiClient;

/**
 * Carries the index of the subject block that asked for new items, so the result replaces that
 * block's data. An empty result leaves the block unchanged.
 */
class SubjectRefreshCallback implements ApiClient.DataCallback<ComicDetail3> {
    final HomePresenter presenter;
    final int position;

    @Override
    public void success(List<ComicDetail3> data) {
        if (presenter.getView() != null) {
            if (data != null) {
                int size = data.size();
                if (size > 0) {
                    presenter.getView().refreshSubject(data, position);
                }
            }
        }
    }

    @Override
    public void success() {
    }

    @Override
    public void success(ComicDetail3 data) {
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

    SubjectRefreshCallback(HomePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }
}
