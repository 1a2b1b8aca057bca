/*
 * Routes a tap on a chapter row. A chapter that needs payment opens the pay popup if the user is
 * logged in and the login popup otherwise, while a free chapter opens the reader directly.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.MultiTypeAdapter;
import com.telbenex.zcomic.tab.index.page.ReadActivity;

class ChapterItemClickListener implements MultiTypeAdapter.OnItemClickListener {
    final ChapterListActivity activity;

    ChapterItemClickListener(ChapterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (activity.chapterAdapter.getDatas().get(position).isNeedPay()) {
            if (activity.getPresneter().isLogin()) {
                // The row position is passed on so that the pay popup's listeners can find the
                // same chapter in the adapter later.
                activity.showPayPop(view, position);
            } else {
                activity.showLoginPop(view);
            }
        } else {
            int sort = activity.chapterAdapter.getDatas().get(position).getSort();
            String chapterID = activity.chapterAdapter.getDatas().get(position).getId();
            // The reader receives the chapter's sort value, the total chapter count taken from the
            // adapter's list size, the chapter id, and the comic's id, author, app name and image.
            ReadActivity.intoActivity(activity.self, activity.comicDetail.getId(), sort, activity.chapterAdapter.getDatas().size(), chapterID, activity.comicDetail.getAuthor(), activity.comicDetail.getAppName(), activity.comicDetail.getImage());
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
