/*
 * Starts the rewarded-video flow for the chapter at a fixed position, passing the presenter the
 * same purchase fields as the pay button, with an empty extra and flag 0.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import android.view.View;

class ChapterWatchVideoClickListener implements View.OnClickListener {
    final ChapterListActivity activity;
    final int position;

    ChapterWatchVideoClickListener(ChapterListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Unlike the pay button, no balance check or loading indicator comes before this call, and
        // the read section is parsed again on every tap.
        activity.getPresneter().showVideo(activity.comicDetail.getAuthor(), activity.comicDetail.getId(), activity.comicDetail.getImage(), activity.comicDetail.getSectionList().size(), activity.comicDetail.getAppName(),
                activity.chapterAdapter.getDatas().get(position).getId(), Integer.parseInt(activity.comicDetail.getReadSection()), "", 0, position);
    }
}
