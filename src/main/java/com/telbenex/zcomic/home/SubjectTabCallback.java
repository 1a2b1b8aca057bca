/*
 * Passes the category tab list to HomeFragment.setSubjectTabData when a view is attached and the
 * list is non-empty. setSubjectTabData also ignores lists of fewer than four items, so a response
 * with one to three tabs changes nothing. Other callbacks are no-ops.
 */
package com.telbenex.zcomic.home;

import com.telbenex.zcomic.model.CategoryItem;

import java.util.List;

import app.net.ApiClient;

class SubjectTabCallback implements ApiClient.DataCallback<CategoryItem> {
    final HomePresenter presenter;

    @Override
    public void success(List<CategoryItem> data) {
        if (presenter.getView() != null) {
            if (data != null) {
                int size = data.size();
                if (size > 0) {
                    presenter.getView().setSubjectTabData(data);
                }
            }
        }

    }

    @Override
    public void success() {
    }

    @Override
    public void success(CategoryItem data) {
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

    SubjectTabCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
