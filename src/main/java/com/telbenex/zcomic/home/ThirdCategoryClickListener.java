package com.telbenex.zcomic.home;

import android.view.View;

/**
 * Tapping the third category entry selects subject tab 2. With fewer than three tabs loaded, the
 * tap is ignored.
 */
class ThirdCategoryClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    ThirdCategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(fragment.subjectTabs.size() >= 3){
            fragment.onTabClick(2);
        }
    }
}
