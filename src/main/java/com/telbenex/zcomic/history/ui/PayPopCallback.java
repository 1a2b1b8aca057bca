package com.telbenex.zcomic.history.ui;

import com.telbenex.zcomic.adapter.PopupHelper;

/**
 * When the pay popup reports completion, history is loaded again.
 */
class PayPopCallback implements PopupHelper.PayCallback {

    final HistoryLoadCallback historyPresenter;

    PayPopCallback(HistoryLoadCallback historyPresenter) {
        this.historyPresenter = historyPresenter;
    }

    @Override
    public void callback() {
        historyPresenter.presenter.getHistory();
    }
}
