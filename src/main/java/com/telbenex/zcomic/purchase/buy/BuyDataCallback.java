/*
 * Receives the result of the purchased-list request started by BuyPresenter.getBuy and drives
 * BuyFragment from it. A list result is first written entry by entry into the local store through
 * the presenter's dbManager, then shown. A bare success shows an empty list. A failure opens the
 * pay popup, whose BuyPayCallback requests again. finish closes the refresh header.
 */
package com.telbenex.zcomic.purchase.buy;

import android.text.TextUtils;

import app.net.ApiClient;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.ComicHistory;

import java.util.ArrayList;
import java.util.List;

class BuyDataCallback implements ApiClient.DataCallback<ComicHistory> {
    final BuyPresenter presenter;

    BuyDataCallback(BuyPresenter target) {
        this.presenter = target;
    }

    public void emptyDatas() {
    }

    public void success() {
        // The view may already be gone when the response arrives, so each UI step checks it first.
        if (this.presenter.getView() == null) return;
        this.presenter.getView().setBuyData(new ArrayList<ComicHistory>());
    }

    public void success(ComicHistory entity) {
    }

    public void success(List<ComicHistory> datas) {
        for (int i = datas.size() - 1; i >= 0; i--) {
            ComicHistory member = datas.get(i);
            // An empty section item sort is stored as 0; any other text is parsed as an integer,
            // e.g. "7" becomes 7.
            presenter.dbManager.updateBuyStatus(member.getComicAuthor(), member.getComicId(), member.getComicImg(), member.getSectionSize(), member.getComicAppName(), member.getComicSectionId(),
                    member.getSectionSort(),
                    member.getComicSectionItemId(), TextUtils.isEmpty(member.getComicSectionItemSort()) ? 0 : Integer.parseInt(member.getComicSectionItemSort()), member.getStatus());
        }
        if (this.presenter.getView() == null) return;
        this.presenter.getView().setBuyData(datas);
    }

    public void fail() {
        PopupHelper helper = new PopupHelper();
        if (this.presenter.getView() == null) return;
        helper.showPayPop(this.presenter.getView().getPopView(), this.presenter.getView().getActivity(), new BuyPayCallback(this));
    }

    @Override
    public void finish() {
        if (presenter.getView() == null) return;
        presenter.getView().stopRefresh();
    }
}
