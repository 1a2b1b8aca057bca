/*
 * Popup action that reloads a comic detail after a failure, using the presenter and comicId held
 * by the failed load callback.
 */
package com.telbenex.zcomic.tab.index.detail;

import com.telbenex.zcomic.adapter.PopupHelper;

class DetailRetryCallback implements PopupHelper.PayCallback {
    final DetailLoadCallback detailCallback;
    DetailRetryCallback(DetailLoadCallback detailCallback){
        this.detailCallback=detailCallback;}
    @Override
    public void callback() {
        detailCallback.presenter.getView().showLoading(true);
        // The same comicId is requested again, so the retry reloads the comic that failed.
        detailCallback.presenter.getCommicDetail(detailCallback.comicId);
    }
}
