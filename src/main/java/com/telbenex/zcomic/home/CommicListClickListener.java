package com.telbenex.zcomic.home;

import android.view.View;

import com.telbenex.zcomic.tab.index.list.CommicListActivity;

/**
 * Opens the comic list screen for the fragment's current topic, reading topicName and topicId at
 * click time, passing false, and using a fixed final argument of 3.
 */
class CommicListClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    CommicListClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CommicListActivity.intoActivity(fragment.getActivity(), fragment.topicName, false, fragment.topicId, 3);
    }
}
