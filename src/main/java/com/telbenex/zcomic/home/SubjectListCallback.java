/*
 * Turns the subject-list response into home sections by calling setSubjectData once per category,
 * in response order. On finish it reveals the home content and ends the pull-to-refresh. Both
 * steps are skipped when no view is attached.
 */
package com.telbenex.zcomic.home;

import com.telbenex.zcomic.model.ComicCategory;

import java.util.List;

import app.net.ApiClient;

class SubjectListCallback implements ApiClient.DataCallback<ComicCategory> {
    final HomePresenter presenter;

    @Override
    public void success(List<ComicCategory> datas) {
        if (presenter.getView() == null){
            return;
        }
        for (int position = 0; position < datas.size(); position++) {
            presenter.getView().setSubjectData(datas.get(position));
        }
    }

    @Override
    public void success() {
    }

    @Override
    public void success(ComicCategory data) {
    }

    @Override
    public void fail() {
    }

    @Override
    public void finish() {
        // Among the home request callbacks, only this one calls showIndex and stopRefresh.
        if (presenter.getView() == null){
            return;
        }
        //加载完毕显示首页
        presenter.getView().showIndex();
        presenter.getView().stopRefresh();
    }

    @Override
    public void emptyDatas() {
    }

    SubjectListCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
