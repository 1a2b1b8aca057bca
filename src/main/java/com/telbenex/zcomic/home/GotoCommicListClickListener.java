package com.telbenex.zcomic.home;

import android.view.View;

import com.telbenex.zcomic.model.ComicCategory;

/**
 * Each listener is bound to one ComicCategory. On tap it asks the presenter to open the comic list
 * with that category's name and id, true, and a fixed final argument of 2.
 */
class GotoCommicListClickListener implements View.OnClickListener {
    
    final HomeFragment fragment;
    final ComicCategory item;

    GotoCommicListClickListener(HomeFragment fragment, ComicCategory item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        fragment.getPresneter().gotoCommicList(item.getName(), true, item.getId(), 2);
    }
}
