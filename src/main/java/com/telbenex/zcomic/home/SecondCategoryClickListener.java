package com.telbenex.zcomic.home;

import android.view.View;

/**
 * Tapping the second category entry selects subject tab 1. With fewer than two tabs loaded, the
 * tap is ignored.
 */
class SecondCategoryClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    SecondCategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(fragment.subjectTabs.size() >= 2){
            fragment.onTabClick(1);
        }
    }
}
