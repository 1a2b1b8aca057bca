/*
 * Clears the search history: empties the list on screen at once, then has the presenter delete the
 * stored history and reload it.
 */
package com.telbenex.zcomic.tab.index.search;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //清空当前显示的数据
        activity.historyData.clear();
        activity.getPresneter().deleteSearchHistory();
    }
}
