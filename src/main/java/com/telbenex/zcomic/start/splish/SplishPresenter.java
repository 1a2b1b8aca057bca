/*
 * Supplies the pages for the intro pager. getSplishData returns a new list with IntroFragment at
 * index 0 and StartFragment at index 1. The adapter counts and indexes pages from this list, so
 * the order here is the swipe order.
 */
package com.telbenex.zcomic.start.splish;

import android.support.v4.app.Fragment;

import app.mvp.BasePresenter;

import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.start.splish.fragments.intro.IntroFragment;
import com.telbenex.zcomic.start.splish.fragments.start.StartFragment;

import java.util.ArrayList;
import java.util.List;

public class SplishPresenter extends BasePresenter<SplishActivity> {
    private ComicApi networkModel = new ComicApi();;
    private HistoryManager dataManager = HistoryManager.getInstance();
    private UserPrefs userSettings = new UserPrefs();

    public List<Fragment> getSplishData(){
        // Each call creates a new list and new fragment instances.
        List<Fragment> data = new ArrayList<>();
        IntroFragment introFragment = new IntroFragment();
        StartFragment startFragment = new StartFragment();
        data.add(introFragment);
        data.add(startFragment);
        return data;
    }
}
