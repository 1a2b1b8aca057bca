/*
 * Click handler on the login popup that opens the login screen and then closes the popup.
 */
package com.telbenex.zcomic.tab.index.page;

import android.view.View;

import com.telbenex.zcomic.login.login.LoginActivity;

class LoginClickListener implements View.OnClickListener
{
	final ReadActivity activity;

	LoginClickListener(ReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		LoginActivity.intoActivity(activity.self);
		// Set to false before the popup is dismissed, so the dismissal sees the new value of
		// finishOnDismiss.
		activity.finishOnDismiss = false;
		activity.loginPopup.dissmiss();
	}
}
