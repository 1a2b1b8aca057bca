/*
 * Routes a tap on a chapter row by the row's state. The last-chapter entry opens the full chapter
 * list. A paid chapter shows the pay popup, or the login popup if no user is logged in. Any other
 * chapter is recorded as the reading position and opened in the reader.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.MultiTypeAdapter.OnItemClickListener;
import com.telbenex.zcomic.tab.index.detail.chapter.ChapterListActivity;

class ChapterClickListener implements OnItemClickListener {
    final CommicDetailActivity activity;
    ChapterClickListener(CommicDetailActivity activity){this.activity=activity;}
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        if(activity.chapterAdapter.getDatas().get(i).isLastChapter()){
            // Passes the current sort order so the full list opens in the same direction.
            ChapterListActivity.intoActivity(activity.activity, activity.comic,activity.ascending);
        }else if(activity.chapterAdapter.getDatas().get(i).isNeedPay()){
            if(activity.getPresneter().isLogin()){
                // Sort is 1-based, so sort 3 becomes chapter index 2 for the pay popup.
                activity.showPayPop(view, activity.chapterAdapter.getDatas().get(i).getSort() - 1);
            }else{
                activity.showLoginPop();
            }
        }else{
            // The sort is stored as a string on the activity and then parsed back for the reader
            // call, so the read button later resumes from this chapter.
            activity.readSectionNumber = "" +activity.chapterAdapter.getDatas().get(i).getSort();
            activity.readSectionId = activity.chapterAdapter.getDatas().get(i).getId();
            activity.getPresneter().gotoCommicRead(activity.comicId, Integer.parseInt(activity.readSectionNumber),activity.sectionCount,activity.readSectionId,"0",activity.comic.getAuthor(),activity.comic.getAppName(),activity.comic.getImage());
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        return false;
    }
}
