package com.telbenex.zcomic.home;

import android.support.v4.widget.NestedScrollView;

class IndexScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

    final HomeFragment fragment;

    IndexScrollChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scrolling down hides the back-to-top button (8 is GONE). Scrolling up shows it (0 is
        // VISIBLE). No vertical change leaves it as it is.
        if (scrollY > oldScrollY) {
            fragment.toTopButton.setVisibility(8);
        }

        if (scrollY < oldScrollY) {
            fragment.toTopButton.setVisibility(0);
        }

        view.getChildAt(0).getMeasuredHeight();
        view.getMeasuredHeight();
    }
}
