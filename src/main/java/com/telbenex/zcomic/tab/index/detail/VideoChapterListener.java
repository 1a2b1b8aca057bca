/*
 * Handles the pay popup's videoChapterText tap for the section at position in comic's section
 * list. It forwards the same arguments PayChapterListener sends to payMoney to the presenter's
 * showVideo, with no balance check.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.view.View;

class VideoChapterListener implements View.OnClickListener {
    final CommicDetailActivity activity;
    final int position;

    VideoChapterListener(CommicDetailActivity activity, int i) {
        this.activity = activity;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // Integer.parseInt throws if comic's read section is not numeric.
        activity.getPresneter().showVideo(
                activity.comic.getAuthor(),
                activity.comic.getId(),
                activity.comic.getImage(),
                activity.comic.getSectionList().size(),
                activity.comic.getAppName(),
                activity.comic.getSectionList().get(this.position).getId(),
                Integer.parseInt(activity.comic.getReadSection()),
                "",
                0,
                this.position);
    }
}
