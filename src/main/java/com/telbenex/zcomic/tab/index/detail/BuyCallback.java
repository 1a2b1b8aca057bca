/*
 * Handles the server reply to buying one chapter. On success it marks the chapter as bought in the
 * local history, using the comic details captured at construction, then asks the presenter to
 * reload the balance, posts a MoneyEvent on the default EventBus, and reports the paid list
 * position to the view. finish closes the pay UI and the loading indicator while a view is
 * attached.
 */
package com.telbenex.zcomic.tab.index.detail;

import java.util.List;

import app.net.ApiClient;
import com.telbenex.zcomic.model.ComicRecord;
import com.telbenex.zcomic.model.base.MoneyEvent;
import org.greenrobot.eventbus.EventBus;

class BuyCallback implements ApiClient.DataCallback<ComicRecord> {
    final CommicDetailPresenter presenter;
    final String appId;
    final String comicId;
    final String comicImg;
    final int sectionCount;
    final String comicAppName;
    final String sectionId;
    final int readSection;
    final String comicAuthor;
    final int sort;
    /**
     * Adapter index returned through payFinish; the history update does not use it.
     */
    final int position;
    BuyCallback(CommicDetailPresenter presenter,String appId, String comicId, String comicImg, int sectionCount, String comicAppName,String sectionId,int readSection,String comicAuthor,int sort,int position){
        this.presenter=presenter;
        this.appId=appId;
        this.comicId=comicId;
        this.comicImg=comicImg;
        this.sectionCount=sectionCount;
        this.comicAppName=comicAppName;
        this.sectionId=sectionId;
        this.readSection=readSection;
        this.comicAuthor=comicAuthor;
        this.sort=sort;
        this.position=position;
    }
    @Override
    public void success(ComicRecord comicRecord) {
        // The history update, the balance refresh and the MoneyEvent run before the view
        // check, so they happen even after the screen is gone. Only payFinish needs a view.
        presenter.historyManager.updateBuyStatus(appId,comicId,comicImg,sectionCount,comicAppName,sectionId,readSection,comicAuthor,sort,"OPEN");
        // The balance reload runs before the view check, so the stored balance is refreshed even
        // after the screen has gone.
        presenter.getMoneyLoad();
        MoneyEvent buySuccessEvent=new MoneyEvent();
        EventBus.getDefault().post(buySuccessEvent);
        if(presenter.getView()==null){
            return;
        }
        presenter.getView().payFinish(position);
    }

    @Override
    public void success() {

    }

    @Override
    public void success(List<ComicRecord> list) {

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
        if (presenter.getView()==null){
            return;
        }
        presenter.getView().finishPay();
        presenter.getView().dissmissLoading();
    }
}
