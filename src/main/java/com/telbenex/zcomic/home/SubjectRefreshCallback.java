/*
 * Delivers a reloaded item list for one subject section to HomeFragment.refreshSubject, using the
 * section index fixed at construction. A null or empty list, or a detached view, is ignored, so
 * the section keeps its old items. Every other callback is a no-op.
 */
package com.telbenex.zcomic.home;

import com.telbenex.zcomic.model.SubjectComic;

import java.util.List;

import app.net.ApiClient;

class SubjectRefreshCallback implements ApiClient.DataCallback<SubjectComic> {
    final HomePresenter presenter;
    /**
     * Index into HomeFragment.subjectAdapters.
     */
    final int position;

    @Override
    public void success(List<SubjectComic> data) {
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
    public void success(SubjectComic data) {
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
