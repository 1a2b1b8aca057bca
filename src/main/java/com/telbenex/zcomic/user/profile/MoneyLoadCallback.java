/*
 * Receives the result of the balance request that UserPresenter.getMoney sends. Only the
 * single-string success does anything: it stores the value in the presenter's session, and every
 * other callback is empty.
 */
package com.telbenex.zcomic.user.profile;

import java.util.List;

import app.net.ApiClient;

class MoneyLoadCallback implements ApiClient.DataCallback<String> {
    final UserPresenter presenter;

    MoneyLoadCallback(UserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void emptyDatas() {
    }

    @Override
    public void success(List<String> list) {

    }

    @Override
    public void success() {

    }

    @Override
    public void success(String obj) {
        presenter.session.setMoney(obj);
    }

    @Override
    public void fail() {
    }

    @Override
    public void finish() {
    }
}
