/*
 * Binds each stored search-history entry to one row of the history list by setting the row's text
 * view to the entry's search text. Rows are created from the layout id the activity passes in.
 */
package com.telbenex.zcomic.tab.index.search;

import android.content.Context;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.entity.greendao.SearchHistoryEntity;

import app.adapter.SingleTypeAdapter;
import app.adapter.ViewHolder;

class SearchHistoryAdapter extends SingleTypeAdapter<SearchHistoryEntity> {

    final SearchActivity activity;

    SearchHistoryAdapter(SearchActivity activity, Context context, int resId) {
        super(context, resId);
        this.activity = activity;
    }


    @Override
    protected void convertItem(ViewHolder helper, SearchHistoryEntity item, int position) {
        helper.setText(R.id.tv_search_history, item.getSearchHistory());
    }
}
