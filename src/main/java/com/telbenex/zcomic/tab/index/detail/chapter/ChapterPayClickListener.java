/*
 * Buys the chapter at a fixed list position when the pay button is tapped, as long as the
 * presenter reports enough balance.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import android.view.View;

import com.telbenex.zcomic.R;

class ChapterPayClickListener implements View.OnClickListener {
    final ChapterListActivity activity;
    final int position;

    ChapterPayClickListener(ChapterListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override

    public void onClick(View v) {
        // A balance of exactly 5 passes; below that only a top toast with the low-balance text
        // appears and no request is sent.
        if (activity.getPresneter().getMoney() >= 5) {
            activity.showLoading();
            // The read section goes through Integer.parseInt, so a non-numeric value throws before
            // the request starts. extra is empty and flag is 0.
            activity.getPresneter().payMoney(activity.comicDetail.getAuthor(), activity.comicDetail.getId(), activity.comicDetail.getImage(), activity.comicDetail.getSectionList().size(), activity.comicDetail.getAppName(),
                    activity.chapterAdapter.getDatas().get(position).getId(), Integer.parseInt(activity.comicDetail.getReadSection()), "", 0, position);
        } else {
            activity.showTopCustomTaost(activity.getResources().getString(R.string.money_too_low));
        }
    }
}
