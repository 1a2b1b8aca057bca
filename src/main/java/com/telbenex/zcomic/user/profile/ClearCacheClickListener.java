/*
 * On click, sets the fragment's cache label to the literal "0M" and shows a toast whose text comes
 * from the button_clear_cache_success string resource.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

import com.telbenex.zcomic.R;

//清除缓存事件
class ClearCacheClickListener implements View.OnClickListener {
    final UserFragment fragment;

    ClearCacheClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cacheText.setText("0M");
        fragment.showToast(fragment.getActivity().getResources().getString(R.string.button_clear_cache_success));
    }
}
