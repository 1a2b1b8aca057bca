package com.telbenex.zcomic.tab.index.detail.chapter;

import android.view.View;
import android.widget.TextView;

class ChapterShareClickListener implements View.OnClickListener {
    final ChapterListActivity activity;
    final TextView shareView;

    ChapterShareClickListener(ChapterListActivity activity, TextView shareView) {
        this.activity = activity;
        this.shareView = shareView;
    }

    @Override
    public void onClick(View v) {
        activity.payPop.dissmiss();
        // Anchored on the screen: the dismissed popup's label no longer has a window.
        activity.getPresneter().share(activity.getPopView(), activity.comicDetail.getId());
    }
}
