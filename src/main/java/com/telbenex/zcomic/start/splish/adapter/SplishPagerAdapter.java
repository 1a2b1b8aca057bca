/*
 * Pager adapter backed by a list the caller passes in. The count is the list size, and each
 * position from 0 to size minus one returns the fragment at that index.
 */
package com.telbenex.zcomic.start.splish.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SplishPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public SplishPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        // The reference is stored as is, so later changes to the list reach the pager.
        fragments = list;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
