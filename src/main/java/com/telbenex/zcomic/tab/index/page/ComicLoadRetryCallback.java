/*
 * Retry for a failure popup: it shows loading again and repeats readCartoom for the same comic id
 * as the parent callback.
 */
package com.telbenex.zcomic.tab.index.page;

import com.telbenex.zcomic.adapter.PopupHelper;

class ComicLoadRetryCallback implements PopupHelper.PayCallback
{
	final ComicLoadCallback parent;

	ComicLoadRetryCallback(ComicLoadCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void callback()
	{

		parent.presenter.getView().showLoading();
		parent.presenter.readCartoom(parent.comicId);
	}
}
