/*
 * Handles the server reply to a chapter purchase started by the presenter. The constructor
 * captures every purchase argument, so a single-object success can mark the local history record
 * as bought, reload the balance, broadcast a money change and tell the view which list position
 * was paid. Failure shows a toast, and finish closes the pay UI and hides the loading indicator.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import app.net.ApiClient;
import com.telbenex.zcomic.model.ComicRecord;
import com.telbenex.zcomic.model.base.MoneyEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class ChapterBuyCallback implements ApiClient.DataCallback<ComicRecord> {
    final ChapterPresenter presenter;
    final String author;
    final String comicId;
    final String comicImage;
    final int sectionCount;
    final String appName;
    final String sectionId;
    final int readSection;
    final String extra;
    final int flag;
    final int position;

    ChapterBuyCallback(ChapterPresenter presenter, String author, String comicId, String comicImage, int sectionCount, String appName, String sectionId, int readSection, String extra, int flag, int position) {
        this.presenter = presenter;
        this.author = author;
        this.comicId = comicId;
        this.comicImage = comicImage;
        this.sectionCount = sectionCount;
        this.appName = appName;
        this.sectionId = sectionId;
        this.readSection = readSection;
        this.extra = extra;
        this.flag = flag;
        this.position = position;
    }

    @Override
    public void success(List<ComicRecord> t) {
    }

    @Override
    public void success(ComicRecord obj) {
        // Writes the purchase to the local history store with the status "OPEN", reusing exactly
        // the fields the purchase request carried.
        presenter.historyDao.updateBuyStatus(author, comicId, comicImage, sectionCount, appName, sectionId, readSection, extra, flag, "OPEN");
        presenter.getMoneyLoad();
        MoneyEvent acManageEvent = new MoneyEvent();
        // The event carries no data, so subscribers only learn that the balance changed and must
        // read the new value themselves.
        EventBus.getDefault().post(acManageEvent);
        presenter.getView().payFinish(position);
    }

    @Override
    public void success() {
    }

    @Override
    public void emptyDatas() {
    }

    @Override
    public void fail() {
        presenter.getView().showToast("支付失败");
    }

    @Override
    public void finish() {
        presenter.getView().finishPay();
        presenter.getView().dissmissLoading();
    }
}
