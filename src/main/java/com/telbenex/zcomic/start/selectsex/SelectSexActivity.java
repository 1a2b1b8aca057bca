/*
 * Screen where the user picks a sex before reaching the main screen. Tapping the man or woman
 * image swaps both images to show the pick, enables the finish button and stores the choice
 * through SelectSexPresenter. The finish button starts with the normal background and no listener,
 * so it does nothing until an image has been tapped. Skip stores "保密" and leaves at once. Finish
 * and skip both end in closeAndGotoMain, which starts MainActivity and then finishes this activity
 * through AppManager.
 */
package com.telbenex.zcomic.start.selectsex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.start.main.MainActivity;
import app.manager.AppManager;
import app.mvp.BaseActivity;
import ui.statusbar.StatusBarHelper;

public class SelectSexActivity extends BaseActivity<SelectSexActivity, SelectSexPresenter> {
    /**
     * Self reference handed to the listeners, the status bar helper and the base class as the
     * view.
     */
    private SelectSexActivity activityRef = this;
    private ImageView manImage,womanImage;
    private TextView skipText,finishButton;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);    // 统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Only starts this screen; whether the caller finishes itself is left to the caller.
     */
    public static void intoActivity(FragmentActivity activity) {
        Intent intent = new Intent(activity, SelectSexActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_sex);
    }

    @Override
    protected void initView() {
        // These lookups return the views only after the layout from readArguments is set.
        skipText = (TextView) findViewById(R.id.sex_select_skip_bt);
        finishButton = (TextView) findViewById(R.id.sex_select_finish_bt);
        manImage = (ImageView)findViewById(R.id.sex_select_man_iv);
        womanImage = (ImageView)findViewById(R.id.sex_select_woman_iv);
    }

    @Override
    protected void initEvent() {
        // The finish button is not wired here; it gets a listener only in setFinishBtnClicked,
        // after a choice.
        skipText.setOnClickListener(new SkipClickListener(activityRef));
        manImage.setOnClickListener(new ManClickListener(activityRef));
        womanImage.setOnClickListener(new WomanClickListener(activityRef));
    }

    @Override
    protected void initData() {

    }

    @Override
    public SelectSexPresenter createPresneter() {
        return new SelectSexPresenter();
    }

    @Override
    public SelectSexActivity createView() {
        return activityRef;
    }

    @Override
    protected void initListener() {
        StatusBarHelper.hideStatusBar(activityRef);
        // Starts disabled, with the normal background and no listener, until a sex is picked.
        setFinishBtnUnClicked();
    }

    public void selectMan(){
        manImage.setImageResource(R.drawable.sex_man_selected);
        womanImage.setImageResource(R.drawable.sex_woman_normal);
        // Repeated taps replace the finish listener with a new one, so the button stays enabled.
        setFinishBtnClicked();
        // Saved at once; tapping the other image later overwrites the stored value.
        getPresneter().setUserSex("男生");
    }

    public void selectWoman(){
        manImage.setImageResource(R.drawable.sex_man_normal);
        womanImage.setImageResource(R.drawable.sex_woman_selected);
        setFinishBtnClicked();
        getPresneter().setUserSex("女生");
    }

    public void setFinishBtnClicked(){
        finishButton.setBackgroundResource(R.drawable.complete_btn_bg_selected);
        finishButton.setOnClickListener(new FinishClickListener(activityRef));
    }

    public void setFinishBtnUnClicked(){
        finishButton.setBackgroundResource(R.drawable.complete_btn_bg_normal);
        // A null listener makes taps on the finish button do nothing.
        finishButton.setOnClickListener(null);
    }
    /**
     * Shared exit for finish and skip: start MainActivity first, then finish this activity through
     * AppManager.
     */
    public void closeAndGotoMain(){
        MainActivity.intoActivity(activityRef);
        AppManager.getAppManager().finishActivity(activityRef);
    }
}
