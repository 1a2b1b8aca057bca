/*
 * Delivers a comic detail response to the view. A null detail is ignored. A failure shows the
 * index and a popup whose action retries the same comic through DetailRetryCallback. finish hides
 * loading.
 */
package com.telbenex.zcomic.tab.index.detail;

import java.util.List;

import app.net.ApiClient;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.ComicDetail;

class DetailLoadCallback implements ApiClient.DataCallback<ComicDetail> {
    final CommicDetailPresenter presenter;
    final String comicId;
    DetailLoadCallback(CommicDetailPresenter presenter,String comicId){
        this.presenter=presenter;
        this.comicId=comicId;
    }
    @Override
    public void success(ComicDetail comicDetail) {
        // A null detail leaves the screen as it is, and finish still hides loading.
        if(comicDetail!=null){
            if(presenter.getView()==null){
                return;
            }
            presenter.getView().setContentData(comicDetail);
        }
    }

    @Override
    public void success() {

    }

    @Override
    public void success(List<ComicDetail> list) {

    }

    @Override
    public void emptyDatas() {

    }

    @Override
    public void fail() {
        if(presenter.getView()==null){
            return;
        }
        presenter.getView().showIndex();
        // The retry action keeps a reference to this callback so it can reuse the presenter and
        // the comicId.
        new PopupHelper().showPayPop(presenter.getView().getPopView(),presenter.getView(),new DetailRetryCallback(this));
    }

    @Override
    public void finish() {
        if(presenter.getView()==null){
            return;
        }
        presenter.getView().dissmissLoading();
    }

}
