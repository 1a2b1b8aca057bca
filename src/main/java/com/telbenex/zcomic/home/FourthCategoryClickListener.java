package com.telbenex.zcomic.home;

import android.view.View;

/**
 * Tapping the fourth category entry selects subject tab 3. With fewer than four tabs loaded, the
 * tap is ignored.
 */
class FourthCategoryClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    FourthCategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //防止越界
        if(fragment.subjectTabs.size() >= 4){
            fragment.onTabClick(3);
        }
    }
}
