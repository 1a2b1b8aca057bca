/*
 * Flips the fragment's local mode checkbox on each click by delegating to UserFragment.setModel,
 * which keeps the state.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

//模式点击事件
class ModelClickListener implements View.OnClickListener {
    final UserFragment fragment;

    ModelClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setModel();
    }
}
