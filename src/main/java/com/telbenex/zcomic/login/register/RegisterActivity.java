/*
 * Hosts the registration screen: it inflates the layout, finds the phone, password,
 * repeat-password and verification-code inputs, and attaches click, text and completion listeners
 * that are each given this activity. RegisterPresenter reads the inputs back through getPhone,
 * getPwd, getRePwd and getCode. It drives the send button through countDownTimer and
 * stopCountDownTimer, which share the timer field and smsEnabled. onDestroy cancels the sms and
 * register requests by name and stops any running timer.
 */
package com.telbenex.zcomic.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import app.mvp.BaseActivity;
import app.net.ApiClient;
import ui.statusbar.StatusBarHelper;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.custom.VerifyCodeView;

public class RegisterActivity extends BaseActivity<RegisterActivity, RegisterPresenter> {

    private ImageView mBackIv;
    TextView sendSmsButton;
    private EditText mPhoneEdt, mPwdEdt, mRePwdEdt;
    private VerifyCodeView codeView;
    private View mSplitView;

    /**
     * createView returns this reference to the base class as the view the presenter talks to.
     */
    RegisterActivity self = this;
    boolean smsEnabled;
    private CountDownTimer timer;


    public static void intoActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    @Override
    public RegisterPresenter createPresneter() {
        return new RegisterPresenter();
    }

    @Override
    public RegisterActivity createView() {
        return self;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // The layout is set here, so the findViewById lookups in initView find their views only if
        // this runs before initView.
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        sendSmsButton = findViewById(R.id.register_code_tv);
        mPhoneEdt = findViewById(R.id.register_phone_edt);
        mPwdEdt = findViewById(R.id.register_pwd_edt);
        mRePwdEdt = findViewById(R.id.register_pwd_agin_edt);
        mBackIv = findViewById(R.id.custom_title_back_iv);
        codeView = findViewById(R.id.verify_code_view);
        mSplitView = findViewById(R.id.custom_title_split);


        mSplitView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        //隐藏状态条
        StatusBarHelper.hideStatusBar(self);
        // The send button starts out with the unclickable-style drawable.
        sendSmsButton.setBackground(getResources().getDrawable(R.drawable.dra_commom_unclick_btn));
    }

    @Override
    protected void initListener() {
        sendSmsButton.setOnClickListener(new SmsClickListener(this));

        mPhoneEdt.addTextChangedListener(new PhoneTextWatcher(this));

        mBackIv.setOnClickListener(new CloseClickListener(this));

        codeView.setInputCompleteListener(new VerifyCompleteListener(this));
    }

    public String getPhone() {
        return mPhoneEdt.getText().toString().trim();
    }

    public String getPwd() {
        return mPwdEdt.getText().toString().trim();
    }

    public String getRePwd() {
        return mRePwdEdt.getText().toString().trim();
    }

    public String getCode() {
        return codeView.getEditContent();
    }

    public void countDownTimer() {
        // Runs for 60 000 ms with a tick every 1 000 ms, which is about 60 ticks. A second call
        // replaces the field, so stopCountDownTimer and onDestroy only reach the latest timer.
        timer = new SmsCountDownTimer(this, 60 * 1000, 1000);
        timer.start();
    }

    public void stopCountDownTimer() {
        // countDownTimer must have run first, since timer is null until then. After cancelling,
        // smsEnabled is set and the button shows the get-again text.
        timer.cancel();
        smsEnabled = true;
        sendSmsButton.setText(getResources().getString(R.string.str_reset_get_code));
    }

    public View getPopView() {
        return sendSmsButton;
    }


    @Override
    protected void onDestroy() {
        ApiClient.getInstance().cancelHttpByName("sms");
        ApiClient.getInstance().cancelHttpByName("register");
        // The null check covers leaving the screen before any code was requested, when no timer
        // has been created.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); //统计时长

    }

    @Override
    public void onPause() {
        super.onPause();
        // Must stay paired with the MobclickAgent.onResume call so that each visible period is
        // closed.
        MobclickAgent.onPause(this);
    }
}
