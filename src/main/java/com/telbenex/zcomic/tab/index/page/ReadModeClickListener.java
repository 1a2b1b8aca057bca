/*
 * Toggles the presenter's read mode from the pay popup and swaps the label's left icon. The icon
 * is chosen from the mode before the switch.
 */
package com.telbenex.zcomic.tab.index.page;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.telbenex.zcomic.R;

class ReadModeClickListener implements View.OnClickListener {
	final ReadActivity activity;
	final TextView view;

	ReadModeClickListener(ReadActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		Drawable drawable = activity.getResources().getDrawable(activity.getPresneter().getReadModel() == 0 ? R.mipmap.auto_read_on : R.mipmap.auto_read_off);
		// setCompoundDrawables draws using the drawable's bounds, so they are set to its own
		// minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		view.setCompoundDrawables(drawable, null, null, null);
		activity.getPresneter().setReadModel(activity.getPresneter().getReadModel() == 0);
	}
}
