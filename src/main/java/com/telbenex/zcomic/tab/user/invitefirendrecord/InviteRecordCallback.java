/*
 * Handles one page of invite records, for the page number it was made with. A record page goes to
 * setData and an empty result to setEmptyData. A failure opens a retry popup anchored on the list,
 * which re-requests the same page. finish stops both spinners and the loading indicator.
 */
package com.telbenex.zcomic.tab.user.invitefirendrecord;

import app.net.ApiClient;

import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.PhoneRecordPage;

import java.util.List;

class InviteRecordCallback implements ApiClient.DataCallback<PhoneRecordPage> {
    final InviteRecordPresenter presenter;
    final int page;

    InviteRecordCallback(InviteRecordPresenter inviteRecordPresenter, int pageIndex) {
        presenter = inviteRecordPresenter;
        page = pageIndex;
    }

    @Override
    public void success(List<PhoneRecordPage> objList) {

    }

    @Override
    public void emptyDatas() {
        // Returns early when the presenter has no view, so a late reply does not touch the screen.
        if (this.presenter.getView() == null)
            return;
        this.presenter.getView().setEmptyData();
    }

    @Override
    public void fail() {
        new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new InviteRecordRetryCallback(this));
    }

    @Override
    public void success(PhoneRecordPage phoneRecordPage) {
        // Also skips a null page, which setData would ignore anyway.
        if (this.presenter.getView() == null || phoneRecordPage == null)
            return;
        this.presenter.getView().setData(phoneRecordPage);
    }

    @Override
    public void success() {

    }

    @Override
    public void finish() {
        presenter.getView().stopLoadMore();
        presenter.getView().stopRefresh();
        presenter.getView().dissmissLoading();
    }
}
