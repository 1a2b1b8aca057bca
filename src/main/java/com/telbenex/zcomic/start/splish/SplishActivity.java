/*
 * Swipeable intro screen. Once the layout is set and the pager is found, initData builds a
 * SplishPagerAdapter from the fragment list the presenter returns and shows the first page. No
 * click handlers are set here; leaving this screen is driven by the start fragment's button.
 * Analytics session timing is reported on resume and pause.
 */
package com.telbenex.zcomic.start.splish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.start.splish.adapter.SplishPagerAdapter;
import app.mvp.BaseActivity;
import ui.statusbar.StatusBarHelper;

public class SplishActivity extends BaseActivity<SplishActivity, SplishPresenter> {
    private SplishActivity activityRef = this;
    private ViewPager pager;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public static void intoActivity(FragmentActivity activity) {
        Intent intent = new Intent(activity, SplishActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splish);
    }

    @Override
    protected void initView() {
        pager = (ViewPager) findViewById(R.id.splish_vp);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Uses both the pager from initView and the presenter, so it needs both to be ready.
        startSplish();
    }



    @Override
    public SplishPresenter createPresneter() {
        return new SplishPresenter();
    }

    @Override
    public SplishActivity createView() {
        return activityRef;
    }

    @Override
    protected void initListener() {
        StatusBarHelper.hideStatusBar(activityRef);
    }

    public void startSplish(){
        // The adapter adds the pages through the activity's own fragment manager.
        SplishPagerAdapter adapter = new SplishPagerAdapter(getSupportFragmentManager(),
                getPresneter().getSplishData());
        pager.setAdapter(adapter);
        // Page 0 is IntroFragment, because the presenter adds it first.
        pager.setCurrentItem(0);
    }
}
