package com.telbenex.zcomic.tab.index.page;

import com.telbenex.zcomic.adapter.PopupHelper;

class PayPopCallback implements PopupHelper.PayCallback
{
	final ComicLoadCallback parent;

	PayPopCallback(ComicLoadCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void callback()
	{

		parent.__.getView().showLoading();
		parent.__.readCartoom(parent.comicId);
	}
}
