package com.telbenex.zcomic.home;

import android.view.View;

/**
 * Tapping the first category entry selects subject tab 0, but only once at least one tab has
 * loaded.
 */
class FirstCategoryClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    FirstCategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(fragment.subjectTabs.size() >= 1){
            fragment.onTabClick(0);
        }
    }
}
