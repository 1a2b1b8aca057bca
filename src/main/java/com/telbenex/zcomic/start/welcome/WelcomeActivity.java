/*
 * Launch screen that shows activity_welcome with the status bar hidden and lets WelcomePresenter
 * decide where to go after a delay. The presenter calls back into a goto method, which starts the
 * target activity and then finishes this one through AppManager. The timer task uses only the
 * splash and main routes.
 */
package com.telbenex.zcomic.start.welcome;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.start.main.MainActivity;
import com.telbenex.zcomic.start.selectsex.SelectSexActivity;
import com.telbenex.zcomic.start.splish.SplishActivity;
import app.manager.AppManager;
import app.mvp.BaseActivity;
import ui.statusbar.StatusBarHelper;

public class WelcomeActivity extends BaseActivity<WelcomeActivity,WelcomePresenter> {
    private WelcomeActivity activityRef = this;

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

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public WelcomePresenter createPresneter() {
        return new WelcomePresenter();
    }

    @Override
    public WelcomeActivity createView() {
        return activityRef;
    }

    @Override
    protected void initListener() {
        StatusBarHelper.hideStatusBar(activityRef);
        // The delay starts when this hook runs, after the status bar is hidden.
        getPresneter().welcomeInitLogic();
    }

    public void gotoMainActivity(){
        MainActivity.intoActivity(activityRef);
        AppManager.getAppManager().finishActivity(activityRef);
    }

    /**
     * Same pattern as the other goto methods: start the target first, then finish this screen.
     */
    public void gotoSelectSexActivity(){
        SelectSexActivity.intoActivity(activityRef);
        AppManager.getAppManager().finishActivity(activityRef);
    }

    public void gotoSplishActivity(){
        SplishActivity.intoActivity(activityRef);
        AppManager.getAppManager().finishActivity(activityRef);
    }
}
