/*
 * Handles the API reply for one comic. Only the no-argument success marks that comic's up status
 * in the presenter's history store; empty, failed and data-bearing replies change nothing.
 */
package com.telbenex.zcomic.start.main;

import java.util.List;

import app.net.ApiClient;

class UpStatusCallback implements ApiClient.DataCallback {
    final String comicId;
    final MainPresenter presenter;

    UpStatusCallback(MainPresenter presenter, String comicId) {
        this.presenter = presenter;
        this.comicId = comicId;
    }


    @Override
    public void emptyDatas() {

    }

    @Override
    public void success() {
        // comicId is fixed at construction, so each request for a different comic needs its own
        // callback instance.
        presenter.historyDb.updataUpStatus(comicId);
    }


    @Override
    public void success(List data) {}

    @Override
    public void success(Object data) {}

    @Override
    public void fail() {}

    @Override
    public void finish() {}
}
