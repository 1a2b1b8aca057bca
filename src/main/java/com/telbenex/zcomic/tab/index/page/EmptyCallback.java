/*
 * Callback for the video reward request that ignores every outcome. It keeps the VideoAdListener
 * it was built with, but none of its methods use it.
 */
package com.telbenex.zcomic.tab.index.page;

import java.util.List;

import app.net.ApiClient;

class EmptyCallback implements ApiClient.DataCallback
{
	final VideoAdListener __;

	EmptyCallback(final VideoAdListener listener)
	{
		__ = listener;
	}

	@Override
	public void success(Object result)
	{
	}

	@Override
	public void success(List results)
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
