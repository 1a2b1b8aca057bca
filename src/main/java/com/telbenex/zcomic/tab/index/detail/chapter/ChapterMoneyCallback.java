/*
 * Stores the balance string returned by the server in the user preferences. Every other callback,
 * including fail, does nothing, so a failed fetch leaves the previously stored balance in place.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import app.net.ApiClient;

import java.util.List;

class ChapterMoneyCallback implements ApiClient.DataCallback<String> {
    final ChapterPresenter presenter;

    ChapterMoneyCallback(ChapterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(List<String> t) {
    }

    @Override
    public void success(String obj) {
        presenter.userPrefs.setMoney(obj);
    }

    @Override
    public void success() {
    }

    @Override
    public void emptyDatas() {
    }

    @Override
    public void fail() {
    }

    @Override
    public void finish() {
    }
}
