/*
 * Handles the pay popup's buy action for the section at position in comic's section list. With a
 * presenter balance of at least 5 it shows loading and asks the presenter to pay; otherwise it
 * shows the not-enough-balance string.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.view.View;

import com.telbenex.zcomic.R;

class PayChapterListener implements View.OnClickListener {
    final CommicDetailActivity activity;
    final int position;

    PayChapterListener(CommicDetailActivity activity, int i) {
        this.activity = activity;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.getPresneter().getMoney() >= 5) {
            this.activity.showLoading();
            // position both selects the section id and is passed as the last argument; the read
            // section is parsed from comic, so it must be numeric.
            this.activity.getPresneter().payMoney(
                    this.activity.comic.getAuthor(),
                    this.activity.comic.getId(),
                    this.activity.comic.getImage(),
                    this.activity.comic.getSectionList().size(),
                    this.activity.comic.getAppName(),
                    this.activity.comic.getSectionList().get(this.position).getId(),
                    Integer.parseInt(this.activity.comic.getReadSection()),
                    "",
                    0,
                    this.position);
            return;
        }
        activity.showTopCustomTaost(activity.getResources().getString(R.string.credit_limit_deficiency));
    }
}
