package com.telbenex.zcomic.home;

import android.view.View;

import app.adapter.SingleTypeAdapter;

import com.telbenex.zcomic.model.ComicCategory;

/**
 * Asks the presenter to refresh one subject section. It passes the category id, the ids of the
 * comics the section shows now, and the section's position in subjectContainer.
 */
class SubjectTopicClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final SingleTypeAdapter adapter;
    final ComicCategory item;
    final View itemView;

    SubjectTopicClickListener(HomeFragment fragment, SingleTypeAdapter adapter, ComicCategory item, View view) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.item = item;
        this.itemView = view;
    }

    @Override
    public void onClick(View view) {
        StringBuilder ids = new StringBuilder();

        // Ids are joined with no separator, so ids 12 and 34 give "1234".
        for(int index = 0; index < adapter.getDatas().size(); ++index) {
            ids.append(((ComicCategory.ComicInfo)adapter.getDatas().get(index)).getId());
        }

        // indexOfChild returns -1 if itemView is no longer in the container.
        fragment.getPresneter().subjectRefrash(item.getId(), ids.toString(), fragment.subjectContainer.indexOfChild(this.itemView));
    }
}
