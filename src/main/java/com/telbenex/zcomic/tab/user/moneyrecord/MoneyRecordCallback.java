/*
 * Handles one page request for the record screen, keeping the page and type it was made for so a
 * failed request can be retried unchanged. Empty, failed and single-page success results each
 * update the view, and finish stops the load-more, refresh and loading indicators. The list-based
 * success and the no-argument success are empty.
 */
package com.telbenex.zcomic.tab.user.moneyrecord;

import com.telbenex.zcomic.model.ReadRecordPage;
import com.telbenex.zcomic.adapter.PopupHelper;
import app.net.ApiClient;

import java.util.List;

class MoneyRecordCallback implements ApiClient.DataCallback<ReadRecordPage> {
    MoneyRecordPresenter presenter;
    int page;
    String type;

    MoneyRecordCallback(MoneyRecordPresenter presenter, int page, String type) {
        this.presenter = presenter;
        this.page = page;
        this.type = type;
    }

    @Override
    public void success(List<ReadRecordPage> datas) {

    }

    @Override
    public void emptyDatas() {
        if (presenter.getView() == null) return;
        presenter.getView().setEmptyData();
    }

    @Override
    public void fail() {
        if (presenter.getView() == null) return;
        // The retry popup is anchored on the record list and, when confirmed, runs
        // RetryMoneyRecordListener with this callback's saved page and type.
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new RetryMoneyRecordListener(this));
    }

    @Override
    public void finish() {
        if (presenter.getView() == null) return;
        presenter.getView().stopLoadMore();
        presenter.getView().stopRefresh();
        presenter.getView().dissmissLoading();
    }

    @Override
    public void success(ReadRecordPage data) {
        if (presenter.getView() == null) return;
        if (data == null) return;
        presenter.getView().setData(data);
    }

    @Override
    public void success() {

    }

}
