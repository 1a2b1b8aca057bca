/*
 * Finishes the reading activity when the pay popup closes, unless an option listener cleared
 * finishOnDismiss before the popup was dismissed.
 */
package com.telbenex.zcomic.tab.index.page;

import android.widget.PopupWindow;

import app.manager.AppManager;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	private final ReadActivity activity;

	PopupDismissListener(ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		if (activity.finishOnDismiss) {
			AppManager.getAppManager().finishActivity(activity);
		}
	}
}
