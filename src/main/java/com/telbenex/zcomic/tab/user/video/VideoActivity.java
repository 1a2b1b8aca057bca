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
import com.telbenex.baselibrary.app.AppManager;
import com.telbenex.baselibrary.baseui.BaseMvpActivity;
import com.telbenex.baselibrary.size.DisplayUtil;
import com.telbenex.baselibrary.statusbar.StatusBarUtil;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.login.login.LoginActivity;

public class VideoActivity extends BaseMvpActivity<VideoActivity, VideoPresenter> {

    private ImageView mBackIv;
    private TextView mTitleTv;
    private TextView gotoVideoBtnTv;

    private CustomPopWindow mGotoLoginPopWindow;

    private VideoActivity context =this;

    public static void intoActivity(FragmentActivity United){
        United.startActivity(new Intent(United,VideoActivity.class));
    }

    @Override
    public VideoPresenter createPresneter() {
        return new VideoPresenter();
    }

    @Override
    public VideoActivity createView() {
        return context;
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video);
    }

    @Override
    protected void initView() {
        mTitleTv = findViewById(R.id.custom_title_title_tv);
        gotoVideoBtnTv = findViewById(R.id.video_go_btn);
        mBackIv = findViewById(R.id.custom_title_back_iv);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInstence() {
        StatusBarUtil.hideStatusBar(context);
        mTitleTv.setText("观看视频");
    }

    @Override
    protected void initListener() {
        gotoVideoBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(getPresneter().isLogin()){
                   getPresneter().showVideo();
               }else {
                   showLoginPop(gotoVideoBtnTv);}
                }

        });
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(context);
            }
        });
    }
    public void showLoginPop(View targetView) {


        LinearLayout layoutView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_goto_login, null,false);

        TextView cancleTv = layoutView.findViewById(R.id.pop_goto_login_cancel_tv);
        TextView sureTv = layoutView.findViewById(R.id.pop_goto_login_sure_tv);


        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGotoLoginPopWindow.dissmiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.intoActivity(context);
                mGotoLoginPopWindow.dissmiss();



            }
        });



        mGotoLoginPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(layoutView)
                .size(getWindowManager().getDefaultDisplay().getWidth(), DisplayUtil.dp2px(context, 149))
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create()
                .showAtLocation(targetView, Gravity.BOTTOM, 0, 0);

    }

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



}
