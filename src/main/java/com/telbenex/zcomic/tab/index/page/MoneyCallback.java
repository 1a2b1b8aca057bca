/*
 * Stores the balance string returned by a money request in the presenter's userStore. Every other
 * outcome, including failure, is ignored, so the stored value stays as it was.
 */
package com.telbenex.zcomic.tab.index.page;

import java.util.List;

import app.net.ApiClient;

class MoneyCallback implements ApiClient.DataCallback<String>
{
	final ReadPresenter __;

	MoneyCallback(final ReadPresenter presenter)
	{
		__ = presenter;
	}

	@Override
	public void success(String result)
	{
		// The string is stored as received, without parsing.
		__.userStore.setMoney(result);
	}

	@Override
	public void success(List<String> results)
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
	}

	@Override
	public void finish()
	{
	}
}
