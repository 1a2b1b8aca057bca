/*
 * Starts a collect toggle when tapped: it shows loading and hands the comic data and the current
 * collected flag to the presenter.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.view.View;

class CollectClickListener implements View.OnClickListener {
    final CommicDetailActivity activity;

    CollectClickListener(CommicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showLoading();
        // readSection is parsed to an int here, so the comic's read section must hold a numeric
        // string.
        activity.getPresneter().collection(activity.comicId, activity.comic.getImage(),activity.comic.getSectionList().size(),activity.comic.getAppName(),Integer.parseInt(activity.comic.getReadSection()),activity.collected);
    }
}
