/*
 * Receives the comic detail reply for the chapter screen. A single-object success passes the
 * detail to the view, and finish hides the loading indicator.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import app.net.ApiClient;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.ComicDetail;

import java.util.List;

class ChapterDetailCallback implements ApiClient.DataCallback<ComicDetail> {
    final ChapterPresenter presenter;
    final String comicId;

    ChapterDetailCallback(ChapterPresenter presenter, String comicId) {
        this.presenter = presenter;
        this.comicId = comicId;
    }

    @Override
    public void success(List<ComicDetail> t) {
    }

    @Override
    public void success(ComicDetail obj) {
        presenter.getView().setLoadDetail(obj);
    }

    @Override
    public void success() {
    }

    @Override
    public void emptyDatas() {
    }

    @Override
    public void fail() {
        // On failure a popup opens on the view's popup anchor with a retry callback that holds
        // this instance, and therefore its presenter and comic id.
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new ChapterDetailRetryCallback(this));
    }

    @Override
    public void finish() {
        presenter.getView().dissmissLoading();
    }
}
