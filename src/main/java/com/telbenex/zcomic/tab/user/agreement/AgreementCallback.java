/*
 * Handles the agreement request's results: a non-null single item's content goes to the view as
 * the agreement text, a failure shows a retry popup anchored on the content view, and finish
 * dismisses the loading indicator. The list, empty and bare success handlers do nothing.
 */
package com.telbenex.zcomic.tab.user.agreement;

import app.net.ApiClient;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.CommentItem;

import java.util.List;

class AgreementCallback implements ApiClient.DataCallback<CommentItem> {
    final AgreementPresenter presenter;

    AgreementCallback(AgreementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(CommentItem t) {
        if (t != null) {
            if (presenter.getView() != null) {
                presenter.getView().setAgreement(t.getContent());
            }
        }
    }

    @Override
    public void success(List<CommentItem> list) {

    }

    @Override
    public void success() {

    }

    @Override
    public void fail() {
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new AgreementRetryCallback(this));
    }

    @Override
    public void emptyDatas() {

    }

    @Override
    public void finish() {
        presenter.getView().dissmissLoading();
    }
}
