/*
 * Applies the result of a collect or uncollect request. The collected flag holds the state from
 * before the request, and success flips it in the view, the toast, the local history and a
 * CollectionState event posted to other listeners. fail and finish only touch the view.
 */
package com.telbenex.zcomic.tab.index.detail;

import java.util.List;

import app.net.ApiClient;
import com.telbenex.zcomic.model.base.CollectionState;
import org.greenrobot.eventbus.EventBus;

class CollectCallback implements ApiClient.DataCallback {
    final CommicDetailPresenter presenter;
    /**
     * The state before the request, so the new state is its negation.
     */
    final boolean collected;
    final String comicId;
    final String comicImg;
    final int sectionSize;
    final String comicAppName;
    final int readSection;

    CollectCallback(CommicDetailPresenter presenter, boolean collected, String comicId, String comicImg, int sectionSize, String comicAppName, int readSection) {
        this.presenter = presenter;
        this.collected = collected;
        this.comicId = comicId;
        this.comicImg = comicImg;
        this.sectionSize = sectionSize;
        this.comicAppName = comicAppName;
        this.readSection = readSection;
    }

    @Override
    public void success(Object o) {

    }

    @Override
    public void success() {
        if (presenter.getView() == null) {
            return;
        }
        // Example: collected false means the view now shows collected, and both history and the
        // event get status 1.
        presenter.getView().setCollectionStatus(!collected);
        presenter.getView().showCollectionToast(!collected);
        // The history write and the event post sit after the view check, so neither happens once
        // the screen has detached.
        presenter.historyManager.updateCollectionStatus(comicId, comicImg, sectionSize, comicAppName, readSection, (!collected ? 1 : 0), "OPEN");
        CollectionState collectionState = new CollectionState();
        collectionState.setComicId(comicId);
        collectionState.setCollectionStatus(!collected ? 1 : 0);
        EventBus.getDefault().post(collectionState);
    }

    @Override
    public void success(List list) {

    }

    @Override
    public void emptyDatas() {

    }

    @Override
    public void fail() {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showToast("收藏失败");
    }

    @Override
    public void finish() {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().dissmissLoading();
    }
}
