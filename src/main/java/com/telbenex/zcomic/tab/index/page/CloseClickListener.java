/*
 * Closes the reading screen when its back bar is tapped, by asking the shared AppManager to finish
 * the activity.
 */
package com.telbenex.zcomic.tab.index.page;

import android.view.View;

import app.manager.AppManager;

class CloseClickListener implements View.OnClickListener {
	private final ReadActivity activity;

	CloseClickListener(ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppManager.getAppManager().finishActivity(activity.self);
	}
}
