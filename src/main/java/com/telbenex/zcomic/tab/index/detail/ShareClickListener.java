package com.telbenex.zcomic.tab.index.detail;

import android.view.View;
import android.widget.TextView;

class ShareClickListener implements View.OnClickListener {
    final CommicDetailActivity activity;
    final TextView view;

    ShareClickListener(CommicDetailActivity activity, TextView textView) {
        this.activity = activity;
        this.view = textView;
    }

    @Override
    public void onClick(View v) {
        // Close the pay popup before sharing. Its share label is passed as the view.
        activity.payPopup.dissmiss();
        activity.getPresneter().share(this.view, activity.comic.getId());
    }
}
