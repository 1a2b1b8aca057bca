/*
 * When the popup closes, this ends the reader through AppManager, but only if the reader's
 * finishOnDismiss flag is set at that moment.
 */
package com.telbenex.zcomic.tab.index.page;

import android.widget.PopupWindow;

import app.manager.AppManager;

class LoginPopupDismissListener implements PopupWindow.OnDismissListener
{
	final ReadActivity activity;

	LoginPopupDismissListener(ReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDismiss()
	{
		if (activity.finishOnDismiss)
		{
			AppManager.getAppManager().finishActivity(activity);
		}
	}
}
