/*
 * Receives the result of one search-results request. It keeps every argument of that request so a
 * failed call can be repeated unchanged through the retry popup. A successful page goes to the
 * activity, and finish stops the refresh and load-more animations and dismisses the loading
 * indicator.
 */
package com.telbenex.zcomic.tab.index.search;

import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.PagedResult;

import java.util.List;

import app.net.ApiClient.DataCallback;

class CommicListCallback implements DataCallback<PagedResult> {

    final SearchPresenter presenter;
    final int page;
    final String tag;
    final String searchContent;
    final String sort;
    final int type;

    CommicListCallback(SearchPresenter presenter, int page, String tag, String searchContent, String sort, int type) {
        this.presenter = presenter;
        this.page = page;
        this.tag = tag;
        this.searchContent = searchContent;
        this.sort = sort;
        this.type = type;
    }

    @Override
    public void emptyDatas() {
    }

    @Override
    public void fail() {
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new CommicListRetryCallback(this));
    }

    @Override
    public void finish() {
        presenter.getView().stopLoadMore();
        presenter.getView().stopRefresh();
        presenter.getView().dissmissLoading();
    }

    @Override
    public void success() {
    }

    @Override
    public void success(PagedResult data) {
        // A page number above 1 marks the data as an appended page, e.g. page 2 gives isLoadMore
        // true.
        presenter.getView().setSearchData(data, page > 1);
    }

    @Override
    public void success(List<PagedResult> items) {
    }
}
