package com.telbenex.zcomic.home;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

class IndexScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

    final HomeFragment fragment;

    IndexScrollChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scrolling down hides the search button. Scrolling up shows it. No vertical change
        // leaves it as it is.
        if (scrollY > oldScrollY) {
            fragment.searchIcon.setVisibility(View.GONE);
        }

        if (scrollY < oldScrollY) {
            fragment.searchIcon.setVisibility(View.VISIBLE);
        }

        view.getChildAt(0).getMeasuredHeight();
        view.getMeasuredHeight();
    }
}
