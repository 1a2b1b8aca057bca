/*
 * Reacts to the result of a chapter purchase request made by the reader presenter. On success it
 * records the purchase in the repository, calls getMoneyLoad on the presenter, broadcasts two
 * refresh events and tells the view that payment is done. On failure it shows a toast, and finish
 * dismisses the loading indicator.
 */
package com.telbenex.zcomic.tab.index.page;

import java.util.List;

import app.net.ApiClient;
import com.telbenex.zcomic.model.ComicRecord;
import com.telbenex.zcomic.model.base.MoneyEvent;
import com.telbenex.zcomic.model.base.PayRefreshEvent;

import org.greenrobot.eventbus.EventBus;

class BuyCallback implements ApiClient.DataCallback<ComicRecord>
{
	final ReadPresenter __;
	final String orderId;
	final String comicId;
	final String sectionId;
	final int price;
	final String userId;
	final String chapterTitle;
	final int status;
	final String token;
	final int payType;

	BuyCallback(final ReadPresenter presenter, final String orderId, final String comicId, final String sectionId, final int price, final String userId, final String chapterTitle, final int status, final String token, final int payType)
	{
		__ = presenter;
		this.orderId = orderId;
		this.comicId = comicId;
		this.sectionId = sectionId;
		this.price = price;
		this.userId = userId;
		this.chapterTitle = chapterTitle;
		this.status = status;
		this.token = token;
		this.payType = payType;
	}

	@Override
	public void success(ComicRecord result)
	{

		// Passes every constructor argument plus the status string "OPEN"; the returned
		// ComicRecord itself is not used.
		__.comicRepo.updateBuyStatus(orderId, comicId, sectionId, price, userId, chapterTitle, status, token, payType, "OPEN");
		__.getMoneyLoad();
		MoneyEvent payEvent = new MoneyEvent();
		// Both events are built with their no-argument constructors and posted on the default
		// EventBus, so they reach any registered subscribers elsewhere.
		EventBus.getDefault().post(payEvent);

		PayRefreshEvent payRefreshEvent = new PayRefreshEvent();
		EventBus.getDefault().post(payRefreshEvent);
		__.getView().payFinish();
	}

	@Override
	public void success(List<ComicRecord> results)
	{

	}

	@Override
	public void success()
	{
	}

	@Override
	public void emptyDatas()
	{
	}

	@Override
	public void fail()
	{
		// The toast text says that payment failed.
		__.getView().showToast("支付失败");
	}

	@Override
	public void finish()
	{
		// Dismisses the view's loading indicator.
		__.getView().dissmissLoading();
	}
}
