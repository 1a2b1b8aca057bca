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
        // Anchored on the screen: the dismissed popup's label no longer has a window.
        activity.getPresneter().share(activity.getPopView(), activity.comic.getId());
    }
}
