/*
 * Shows the about screen, with a title, the app version prefixed with V, and a back button that
 * closes it. The layout is set in readArguments, views are found in initView, and initListener
 * fills the texts, so setTitle and setVsersion need initView to have run first. Analytics pause
 * and resume calls bracket the screen's visible time.
 */
package com.telbenex.zcomic.tab.user.about;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import app.manager.AppUtils;
import app.mvp.BaseActivity;
import ui.statusbar.StatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;

public class AboutActivity extends BaseActivity<AboutActivity, AboutPresenter> {
    private ImageView backButton;
    private TextView titleView;
    private TextView versionView;
    /**
     * Reference to this activity, used as the view, as the status bar target and by the back
     * listener.
     */
    AboutActivity self = this;

    public static void intoActivity(FragmentActivity context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle paramBundle) {
        // The layout must be set before initView's findViewById calls, or they return null.
        setContentView(R.layout.activity_about);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        StatusBarHelper.hideStatusBar(self);
        setTitle(getResources().getString(R.string.about_label));
        // The version name from AppUtils gets a V prefix, so 1.2 shows as V1.2.
        setVsersion("V" + AppUtils.getAppVersionName());
    }

    @Override
    public AboutPresenter createPresneter() {
        return new AboutPresenter();
    }

    @Override
    public AboutActivity createView() {
        return self;
    }

    @Override
    protected void initEvent() {
        backButton.setOnClickListener(new AboutBackListener(this));
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_title);
        versionView = findViewById(R.id.tv_version);
        backButton = findViewById(R.id.iv_back_title);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setVsersion(String version) {
        versionView.setText(version);
    }
}
