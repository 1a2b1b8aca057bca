/*
 * Stores a balance returned by the server in the user preferences; it shows nothing on failure.
 */
package com.telbenex.zcomic.tab.index.detail;

import java.util.List;

import app.net.ApiClient;

class MoneyLoadCallback implements ApiClient.DataCallback<String> {
    final CommicDetailPresenter presenter;
    MoneyLoadCallback(CommicDetailPresenter presenter){this.presenter=presenter;}
    @Override
    public void success(String s) {
        // The string is saved as received and needs no attached view, so the balance updates even
        // after the screen has closed.
        presenter.userPrefs.setMoney(s);
    }

    @Override
    public void success() {

    }

    @Override
    public void success(List<String> list) {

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
