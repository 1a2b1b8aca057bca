/*
 * Receives the balance request result; only the single-string success path does anything, and the
 * other callbacks are left empty.
 */
package com.telbenex.zcomic.tab.user.money;

import app.net.ApiClient;

import java.util.List;

class MoneyValueCallback implements ApiClient.DataCallback<String> {
    MoneyPresenter self;

    MoneyValueCallback (MoneyPresenter moneyPresenter) {
        self = moneyPresenter;
    }

    @Override
    public void success(List<String> datas) {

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

    @Override
    public void success(String data) {
        // The activity may be gone by the time the response arrives; a null data string leaves
        // both the cache and the display unchanged.
        if (self.getView() == null) return;
        if (data == null) return;
        self.userInfo.setMoney(data);
        self.getView().setMoneyValues(data);
    }

    @Override
    public void success() {

    }
}
