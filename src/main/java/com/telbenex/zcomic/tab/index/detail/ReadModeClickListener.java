/*
 * Toggles the pay popup's read-mode checkbox. When the presenter's read model is 0 it shows the
 * checked icon and sets the model to true; otherwise it shows the unchecked icon and sets false.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.telbenex.zcomic.R;

class ReadModeClickListener implements View.OnClickListener {
    final CommicDetailActivity activity;
    final TextView view;

    ReadModeClickListener(CommicDetailActivity activity, TextView textView) {
        this.activity = activity;
        this.view = textView;
    }

    @Override
    public void onClick(View v) {
        Drawable drawable = this.activity.getResources().getDrawable(
                activity.getPresneter().getReadModel() == 0 ? R.drawable.icon_check_selected : R.drawable.icon_check_normal);
        // setCompoundDrawables draws with bounds already set, so they are assigned first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.view.setCompoundDrawables(drawable, null, null, null);
        boolean enable = activity.getPresneter().getReadModel() == 0;
        activity.getPresneter().setReadModel(enable);
    }
}
