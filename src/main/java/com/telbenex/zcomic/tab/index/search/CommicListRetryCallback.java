/*
 * Retry action for a failed search-results request: shows the loading indicator and repeats the
 * request with the tag, query, page, sort and type that the failed callback stored.
 */
package com.telbenex.zcomic.tab.index.search;

import com.telbenex.zcomic.adapter.PopupHelper;

class CommicListRetryCallback implements PopupHelper.PayCallback {
    final CommicListCallback request;

    CommicListRetryCallback(CommicListCallback request) {
        this.request = request;
    }

    @Override
    public void callback() {
        //重试
        request.presenter.getView().showLoading();
        request.presenter.getCommicList(request.tag, request.searchContent, request.page, request.sort, request.type);
    }
}
