/*
 * Toggles the read mode and swaps the switch icon on the given label to match.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.telbenex.zcomic.R;

class ChapterReadModeClickListener implements View.OnClickListener {
    final ChapterListActivity activity;
    final TextView modeView;

    ChapterReadModeClickListener(ChapterListActivity activity, TextView modeView) {
        this.activity = activity;
        this.modeView = modeView;
    }

    @Override
    public void onClick(View v) {
        // Both the icon and the new value come from the mode read before setReadModel: 0 selects
        // the on icon and passes true, any other value selects the off icon and passes false.
        Drawable rightDrawable = activity.getResources().getDrawable(activity.getPresneter().getReadModel() == 0 ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size; the icon goes in the left slot.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        modeView.setCompoundDrawables(rightDrawable, null, null, null);
        activity.getPresneter().setReadModel(activity.getPresneter().getReadModel() == 0);
    }
}
