/*
 * Shows a video-reward screen with a title bar, a watch button and a back icon, and can pop up a
 * login prompt at the bottom of the screen. The base-class hooks set the layout in readArguments,
 * look up views in initView, then hide the status bar, set the title and attach click listeners,
 * so the later hooks rely on the views found earlier. The click handling lives in separate
 * listener classes that are each given this activity. onResume and onPause report the screen's
 * sessions to Umeng analytics.
 */
package com.telbenex.zcomic.tab.user.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.umeng.analytics.MobclickAgent;
import app.mvp.BaseActivity;
import com.telbenex.baselibrary.size.DisplayUtil;
import com.telbenex.baselibrary.statusbar.StatusBarUtil;
import com.telbenex.zcomic.R;

public class VideoActivity extends BaseActivity<VideoActivity, VideoPresenter> {

    private ImageView mBackIv;
    private TextView mTitleTv;
    TextView watchButton;

    CustomPopWindow loginDialog;

    /**
     * Holds the activity so listeners, the inflater and the popup builder all receive the same
     * reference, which createView also returns to the base class.
     */
    VideoActivity self = this;

    /**
     * Opens this screen from the given FragmentActivity with an explicit intent that carries no
     * extras.
     */
    public static void intoActivity(FragmentActivity United){
        United.startActivity(new Intent(United,VideoActivity.class));
    }

    @Override
    public VideoPresenter createPresneter() {
        return new VideoPresenter();
    }

    @Override
    public VideoActivity createView() {
        return self;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // The layout must be set here, because the findViewById calls in initView return views
        // only after it is inflated.
        setContentView(R.layout.activity_video);
    }

    @Override
    protected void initView() {
        mTitleTv = findViewById(R.id.custom_title_title_tv);
        watchButton = findViewById(R.id.video_go_btn);
        mBackIv = findViewById(R.id.custom_title_back_iv);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        StatusBarUtil.hideStatusBar(self);
        mTitleTv.setText("观看视频");
    }

    @Override
    protected void initListener() {
        // Both listeners get the activity itself rather than the clicked view, so they can reach
        // its methods.
        watchButton.setOnClickListener(new VideoWatchClickListener(self));
        mBackIv.setOnClickListener(new VideoBackListener(self));
    }
    public void showLoginPop(View targetView) {


        // Inflates with a null parent and attachToRoot false, so the unattached root LinearLayout
        // comes back ready to be given to the popup.
        LinearLayout layoutView = (LinearLayout) LayoutInflater.from(self).inflate(R.layout.pop_goto_login, null,false);

        TextView cancleTv = layoutView.findViewById(R.id.pop_goto_login_cancel_tv);
        TextView sureTv = layoutView.findViewById(R.id.pop_goto_login_sure_tv);


        cancleTv.setOnClickListener(new LoginPopCancelListener(self));
        sureTv.setOnClickListener(new LoginPopLoginListener(self));



        // Width is the full display width and height is 149 dp converted to pixels; the popup sits
        // at the bottom with zero offsets and dims the background to 0.7. Each call replaces the
        // previous loginDialog reference.
        loginDialog = new CustomPopWindow.PopupWindowBuilder(self)
                .setView(layoutView)
                .size(getWindowManager().getDefaultDisplay().getWidth(), DisplayUtil.dp2px(self, 149))
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create()
                .showAtLocation(targetView, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng needs the onResume and onPause calls paired to time the session.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }



}
