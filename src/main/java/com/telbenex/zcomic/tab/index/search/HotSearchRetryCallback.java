/*
 * Retry action for a failed hot-search request: shows the loading indicator and asks the presenter
 * for the hot-search list again.
 */
package com.telbenex.zcomic.tab.index.search;

import com.telbenex.zcomic.adapter.PopupHelper;

class HotSearchRetryCallback implements PopupHelper.PayCallback {
    final HotSearchCallback hotSearchCallback;

    HotSearchRetryCallback(HotSearchCallback hotSearchCallback) {
        this.hotSearchCallback = hotSearchCallback;
    }

    @Override
    public void callback() {
        //重试
        hotSearchCallback.presenter.getView().showLoading();
        hotSearchCallback.presenter.hotSearch();
    }
}
