/*
 * Click handler that closes the reader activity's login popup and changes no other activity state.
 */
package com.telbenex.zcomic.tab.index.page;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
	final ReadActivity activity;

	DismissClickListener(ReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.loginPopup.dissmiss();
	}
}
