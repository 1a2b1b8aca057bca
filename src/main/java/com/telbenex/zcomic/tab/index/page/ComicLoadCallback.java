package com.telbenex.zcomic.tab.index.page;

import java.util.List;

import app.net.ApiClient;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.ComicFullDetail;

class ComicLoadCallback implements ApiClient.DataCallback<ComicFullDetail>
{
	final ReadPresenter __;

	final String comicId;

	ComicLoadCallback(final ReadPresenter presenter, final String comicId)
	{
		this.__ = presenter;
		this.comicId = comicId;
	}

	@Override
	public void success(ComicFullDetail result)
	{
		if (__.getView() != null && result != null)
		{
			__.getView().setCurrentComicData(result);
			__.getView().showIndex();

		}
	}

	@Override
	public void success(List<ComicFullDetail> results)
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
		if (__.getView() != null && __.getView().getPopView() != null)
		{
			new PopupHelper().showPayPop(__.getView().getPopView(), __.getView(), new ComicLoadRetryCallback(this));
		}
	}

	@Override
	public void finish()
	{
		if (__.getView() != null)
		{
			__.getView().dissmissLoading();
		}
	}
}
