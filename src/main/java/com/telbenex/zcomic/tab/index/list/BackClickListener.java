/*
 * Back button handler: when clicked, it closes the list screen's activity field through
 * AppManager's activity stack.
 */
package com.telbenex.zcomic.tab.index.list;

import android.view.View;

import app.manager.AppManager;

class BackClickListener implements View.OnClickListener {
	BackClickListener(CommicListActivity activity) {
		this.activity = activity;
	}

	final CommicListActivity activity;

	@Override
	public void onClick(View v) {
		AppManager.getAppManager().finishActivity(activity.activity);
	}
}
