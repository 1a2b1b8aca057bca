/*
 * Login screen that collects a phone number and password, offers WeChat and QQ sign-in, and hands
 * each tap to a LoginPresenter through click listener objects attached in initListener.
 * readArguments sets the layout, which must happen before the findViewById calls in initView.
 * Third-party results come back two ways: QQ through onActivityResult into the presenter's
 * listener, and a ResultCode posted on the EventBus, which starts the backend third-party login.
 * The bus registration made in initEvent is undone in onDestroy.
 */
package com.telbenex.zcomic.login.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import app.mvp.BaseActivity;
import app.net.ApiClient;
import ui.statusbar.StatusBarHelper;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.base.ResultCode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity<LoginActivity,LoginPresenter> {

    /**
     * Alias for this, passed wherever the activity is handed over as view, context or bus
     * subscriber.
     */
    LoginActivity self = this;
    private ImageView mBackIv;
    private EditText mPhoneEdt,mPwdEdt;
    private TextView mForgetPwdTv,mRegistTv,mLoginTv;
    private LinearLayout mWxLayout,mQQLayout;
    private Tencent mTencent;
    private View mSplitView;
    /**
     * 进入登录页
     * @param activity
     */
    public static void intoActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 创建p层
     * @return
     */
    @Override
    public LoginPresenter createPresneter() {
        return new LoginPresenter();
    }


    @Override
    public LoginActivity createView() {
        return self;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        mBackIv = (ImageView)findViewById(R.id.custom_title_back_iv);
        mPhoneEdt = (EditText)findViewById(R.id.register_phone_edt);
        mPwdEdt = (EditText)findViewById(R.id.login_pwd_edt);
        mForgetPwdTv = (TextView)findViewById(R.id.login_forget_pwd_tv);
        mRegistTv = (TextView)findViewById(R.id.login_regist_tv);
        mLoginTv = (TextView)findViewById(R.id.login_login_tv);
        mWxLayout = (LinearLayout)findViewById(R.id.login_weixin_layout);
        mQQLayout = (LinearLayout)findViewById(R.id.login_qq_layout);
        mSplitView = findViewById(R.id.custom_title_split);
        mSplitView.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        StatusBarHelper.hideStatusBar(self);
        EventBus.getDefault().register(self);
        // This instance only lives in the field; the QQ login request itself uses the one the
        // presenter creates in qqLogin.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", self);
    }



    @Override
    protected void initListener() {
        mBackIv.setOnClickListener(new LoginCloseClickListener(this));
        mForgetPwdTv.setOnClickListener(new ForgotPwdClickListener(this));
        mRegistTv.setOnClickListener(new RegisterClickListener(this));
        mLoginTv.setOnClickListener(new LoginClickListener(this));
        mWxLayout.setOnClickListener(new WxLoginClickListener(this));
        mQQLayout.setOnClickListener(new QqLoginClickListener(this));
    }

    @Override
    protected void initData() {

    }

    public String getPhone(){
        // Trimmed, so surrounding spaces never reach validation or hashing.
        return mPhoneEdt.getText().toString().trim();
    }

    public String getPwd(){
        return mPwdEdt.getText().toString().trim();
    }

    public View getPopView(){
        return mLoginTv;
    }

    /**
     * 登录回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the Tencent SDK with the presenter's listener, the same
        // object qqLogin passes to mTencent.login, so the QQ sign-in outcome lands there.
        Tencent.onActivityResultData(requestCode,resultCode,data,getPresneter().getListener());
    }

    /**
     * 收到三方登录返回的code，请求后台登录
     * @param wxResultCode
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultCode wxResultCode){
        // Type 0 is sent with the event's code; login3 shows the loading indicator itself before
        // requesting.
        getPresneter().login3(0,wxResultCode.getCode());
    }

    @Override
    protected void onDestroy() {
        // Drops requests tagged "login" that are still pending when the screen goes away.
        ApiClient.getInstance().cancelHttpByName("login");
        super.onDestroy();
        dissmissLoading();
        // Pairs with the register call in initEvent; without it the bus keeps a reference to this
        // destroyed activity and still delivers ResultCode events to it.
        EventBus.getDefault().unregister(self);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen's resume and pause to the Umeng analytics agent.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
