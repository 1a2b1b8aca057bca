/*
 * Retry action for a failure popup: it shows the loading state, then asks the presenter of the
 * wrapped callback for the comic detail again, using that callback's comic id.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import com.telbenex.zcomic.adapter.PopupHelper;

class ChapterDetailRetryCallback implements PopupHelper.PayCallback {
    final ChapterDetailCallback detailCallback;

    ChapterDetailRetryCallback(ChapterDetailCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

    @Override
    public void callback() {
        detailCallback.presenter.getView().showLoading();
        detailCallback.presenter.getCommicDetail(detailCallback.comicId);
    }
}
