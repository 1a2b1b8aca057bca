/*
 * Handles a comic list request made by CommicListPresenter and keeps every request argument so a
 * failed load can be retried unchanged. A non-null page result goes to the list screen. A failure
 * shows a popup whose RetryCallback repeats the request. finish stops the refresh and load-more
 * indicators and shows the content. Each handler that touches the view returns early once the view
 * has been detached.
 */
package com.telbenex.zcomic.tab.index.list;

import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.PagedResult;

import app.net.ApiClient;

import java.util.List;

class ComicListCallback implements ApiClient.DataCallback<PagedResult> {
	final CommicListPresenter presenter;
	final String categoryId;
	final String subjectId;
	final int page;
	final String sortType;
	final int type;

	ComicListCallback(CommicListPresenter presenter, String categoryId, String subjectId, int page, String sortType, int type) {
		this.presenter = presenter;
		this.categoryId = categoryId;
		this.subjectId = subjectId;
		this.page = page;
		this.sortType = sortType;
		this.type = type;
	}

	@Override
	public void success(List<PagedResult> listPagedResult) {

	}

	@Override
	public void success(PagedResult listPagedResult) {
		if (presenter.getView() == null) {
			return;
		}
		if (listPagedResult == null) {
			return;
		}
		presenter.getView().setCommicListData(listPagedResult);
	}

	@Override
	public void fail() {
		if (presenter.getView() == null) {
			return;
		}
		// The retry prompt uses PopupHelper's pay popup, anchored on the screen's popup view.
		new PopupHelper().showPayPop(presenter.getView()
			.getPopView(), presenter.getView(), new RetryCallback(this));
	}

	@Override
	public void emptyDatas() {
	}

	@Override
	public void success() {

	}

	@Override
	public void finish() {
		if (presenter.getView() == null) {
			return;
		}
		presenter.getView().stopLoadMore();
		presenter.getView().stopRefresh();
		presenter.getView().showIndex();
	}
}
