/*
 * Receives the results of the comic type list request for a presenter: a list goes to the view, a
 * failure shows a retry popup whose action reissues the request, and finish stops the refresh
 * animation. Every handler that touches the view first checks that the presenter still has one.
 */
package com.telbenex.zcomic.tab.index.type;

import app.net.ApiClient;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.AppInfo;

import java.util.List;

class CommicTypeCallback implements ApiClient.DataCallback<AppInfo> {
    final CommicTypePresenter presenter;

    CommicTypeCallback(CommicTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(AppInfo t) {

    }

    @Override
    public void success(List<AppInfo> list) {
        if (presenter.getView() != null) {
            // A null list leaves the rows already shown unchanged.
            if (list != null) {
                presenter.getView().setTypeData(list);
            }
        }
    }

    @Override
    public void success() {

    }

    @Override
    public void fail() {
        if (presenter.getView() == null) {
            return;
        }
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new CommicTypeRetryCallback(this));
    }

    @Override
    public void emptyDatas() {

    }

    @Override
    public void finish() {
        if (presenter.getView() != null) {
            presenter.getView().stopRefresh();
        }
    }
}
