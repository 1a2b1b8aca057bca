package com.telbenex.zcomic.tab.index.detail.chapter;

import com.telbenex.zcomic.adapter.PopupHelper;

class ChapterRetryLoginCallback implements PopupHelper.PayCallback {
    final ChapterDetailCallback detailCallback;

    ChapterRetryLoginCallback(ChapterDetailCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

    @Override
    public void callback() {
        detailCallback.presenter.getView().showLoading();
        detailCallback.presenter.getCommicDetail(detailCallback.comicId);
    }
}
