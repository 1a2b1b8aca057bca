/*
 * Retry action from the failure popup. It shows loading and repeats the exact request
 * ComicListCallback recorded, including the same page number.
 */
package com.telbenex.zcomic.tab.index.list;

import com.telbenex.zcomic.adapter.PopupHelper;

class RetryCallback implements PopupHelper.PayCallback {
	RetryCallback(ComicListCallback listCallback) {
		this.listCallback = listCallback;
	}

	final ComicListCallback listCallback;

	@Override
	public void callback() {
		listCallback.presenter.getView().showLoading();
		listCallback.presenter.getCommicList(listCallback.categoryId, listCallback.subjectId, listCallback.page, listCallback.sortType, listCallback.type);
	}
}
