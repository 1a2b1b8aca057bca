/*
 * Handles the full comic detail request for the reader. A non-null result is handed to the view,
 * which then shows its index. A failure opens a popup built by PopupHelper that is given a
 * ComicLoadRetryCallback wrapping this callback.
 */
package com.telbenex.zcomic.tab.index.page;

import java.util.List;

import app.net.ApiClient;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.ComicFullDetail;

class ComicLoadCallback implements ApiClient.DataCallback<ComicFullDetail>
{
	final ReadPresenter presenter;

	final String comicId;

	ComicLoadCallback(final ReadPresenter presenter, final String comicId)
	{
		this.presenter = presenter;
		this.comicId = comicId;
	}

	@Override
	public void success(ComicFullDetail result)
	{
		// Nothing is shown if either the view or the result is null.
		if (presenter.getView() != null && result != null)
		{
			presenter.getView().setCurrentComicData(result);
			presenter.getView().showIndex();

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
		// The popup is opened only when both the view and its pop view are non-null.
		if (presenter.getView() != null && presenter.getView().getPopView() != null)
		{
			new PopupHelper().showPayPop(presenter.getView().getPopView(), presenter.getView(), new ComicLoadRetryCallback(this));
		}
	}

	@Override
	public void finish()
	{
		// Checked for null here as well, so finish does nothing without a view.
		if (presenter.getView() != null)
		{
			presenter.getView().dissmissLoading();
		}
	}
}
