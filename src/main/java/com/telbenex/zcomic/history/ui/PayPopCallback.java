package com.telbenex.zcomic.history.ui;

import com.telbenex.zcomic.adapter.PopupHelper;

/**
 * Called back by the popup shown after a failed history load. It retries by running the
 * presenter's getHistory again.
 */
class PayPopCallback implements PopupHelper.PayCallback {

    final HistoryLoadCallback loadCallback;

    PayPopCallback(HistoryLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void callback() {
        loadCallback.presenter.getHistory();
    }
}
