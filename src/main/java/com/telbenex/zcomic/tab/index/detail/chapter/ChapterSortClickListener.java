/*
 * Changes the chapter order by posting a ChangeSortEvent on the default EventBus for other
 * subscribers, then having the activity change its own sort.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import android.view.View;

import com.telbenex.zcomic.model.base.ChangeSortEvent;

import org.greenrobot.eventbus.EventBus;

class ChapterSortClickListener implements View.OnClickListener {
    final ChapterListActivity activity;

    ChapterSortClickListener(ChapterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new ChangeSortEvent());
        activity.changeSort();
    }
}
