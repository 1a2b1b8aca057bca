/*
 * Screen for the first step of password recovery. The user types a phone number, taps a button to
 * request an SMS code, and enters the code into a VerifyCodeView. Clicks, text changes, back taps
 * and code completion each go to a separate listener object that is given this activity.
 * ForgetPwdPresenter, created in createPresneter, runs the requests. The presenter calls
 * countDownTimer to start a one-minute countdown before it sends the SMS request, and
 * stopCountDownTimer ends the countdown, sets canSendSms and resets the button text.
 */
package com.telbenex.zcomic.login.forgetpwd;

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

public class ForgetPwdActivity extends BaseActivity<ForgetPwdActivity,ForgetPwdPresenter> {

    ForgetPwdActivity self = this;
    TextView codeButton;
    private EditText mPhoneEdt;
    private TextView mTitleTv;
    private ImageView mBackIv;
    /**
     * Null until countDownTimer first runs, which is why onDestroy checks it before cancelling.
     */
    private CountDownTimer timer;
    /**
     * Set to true by stopCountDownTimer; package-visible, so other classes in this package can
     * read or change it.
     */
    boolean canSendSms;
    private VerifyCodeView codeView;

    public static void intoActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, ForgetPwdActivity.class));
    }

    @Override
    public ForgetPwdPresenter createPresneter() {
        return new ForgetPwdPresenter();
    }

    @Override
    public ForgetPwdActivity createView() {
        return self;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // initView's findViewById lookups depend on this layout already being set; without it they
        // would find no views.
        setContentView(R.layout.activity_forget_pwd);
    }

    @Override
    protected void initView() {
        codeButton = (TextView) findViewById(R.id.forgetpwd_code_tv);
        mPhoneEdt = (EditText) findViewById(R.id.forgetpwd_phone_edt);
        mTitleTv = (TextView) findViewById(R.id.custom_title_title_tv);
        mBackIv = (ImageView) findViewById(R.id.custom_title_back_iv);
        codeView = (VerifyCodeView) findViewById(R.id.verify_code_view);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        StatusBarHelper.hideStatusBar(self);
        setTitle(getResources().getString(R.string.str_title_forget_pwd));
        codeButton.setBackground(getResources().getDrawable(R.drawable.dra_commom_unclick_btn));
    }

    @Override
    protected void initListener() {
        codeButton.setOnClickListener(new ForgetPwdSmsClickListener(this));
        mPhoneEdt.addTextChangedListener(new ForgetPwdTextWatcher(this));
        mBackIv.setOnClickListener(new ForgetPwdBackListener(this));
        codeView.setInputCompleteListener(new ForgetPwdVerifyListener(this));
    }


    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public String getPhone()
    {
        // Trimmed, so surrounding spaces typed around the number do not reach the phone-format
        // check.
        return mPhoneEdt.getText().toString().trim();
    }
    public String getCode()
    {
        return codeView.getEditContent();
    }

    /**
     * 倒计时
     */
    public void countDownTimer() {
        // Runs for 1000 * 60 = 60000 ms and ticks every 1000 ms, about 60 ticks in all. start()
        // returns the timer, which is kept so it can be cancelled later.
        timer = new ForgetPwdCountDownTimer(this, 1000 * 60, 1000).start();
    }

    public void stopCountDownTimer() {
        // Expects countDownTimer to have run already, because timer is used here without a null
        // check.
        timer.cancel();
        canSendSms = true;
        codeButton.setText(getResources().getString(R.string.str_reset_get_code));
    }

    public View getPopView()
    {
        return codeButton;
    }

    @Override
    protected void onDestroy() {
        // Cancels any request registered under the name "sms" and any running countdown, so
        // neither outlives the screen.
        ApiClient.getInstance().cancelHttpByName("sms");
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking is paired: this call and MobclickAgent.onPause below must both be
        // made.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
