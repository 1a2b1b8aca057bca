package com.telbenex.zcomic.tab.index.page;

import android.view.View;
import android.widget.TextView;

class ShareClickListener implements View.OnClickListener {

	private final ReadActivity activity;
	final TextView view;

	ShareClickListener(ReadActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// The flag must be cleared before dismissing, because the dismiss listener checks it.
		activity.finishOnDismiss = false;
		activity.payPopup.dissmiss();
		// Anchored on the screen: the dismissed popup's label no longer has a window.
		activity.getPresneter().share(activity.getPopView(), activity.comicId);
	}
}
