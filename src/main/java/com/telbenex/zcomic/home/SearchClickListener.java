package com.telbenex.zcomic.home;

import android.view.View;

import com.telbenex.zcomic.tab.index.search.SearchActivity;

/**
 * Opens the search screen from the fragment's activity when the search button is tapped.
 */
class SearchClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    SearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SearchActivity.intoActivity(fragment.getActivity());
    }
}
