package com.telbenex.zcomic.login.forgetpwd;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.telbenex.baselibrary.app.AppManager;
import com.telbenex.baselibrary.baseui.BaseMvpActivity;
import com.telbenex.baselibrary.http.HttpUtils;
import com.telbenex.baselibrary.statusbar.StatusBarUtil;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.custom.VerifyCodeView;

public class ForgetPwdActivity extends BaseMvpActivity<ForgetPwdActivity,ForgetPwdPresenter> {

    private ForgetPwdActivity context = this;
    private TextView mBtnTv;
    private EditText mPhoneEdt;
    private TextView mTitleTv;
    private ImageView mBackIv;
    private CountDownTimer timer;
    private boolean getCodeClickable;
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
        return context;
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_pwd);
    }

    @Override
    protected void initView() {
        mBtnTv = (TextView) findViewById(R.id.forgetpwd_code_tv);
        mPhoneEdt = (EditText) findViewById(R.id.forgetpwd_phone_edt);
        mTitleTv = (TextView) findViewById(R.id.custom_title_title_tv);
        mBackIv = (ImageView) findViewById(R.id.custom_title_back_iv);
        codeView = (VerifyCodeView) findViewById(R.id.verify_code_view);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInstence() {
        StatusBarUtil.hideStatusBar(context);
        setTitle(getResources().getString(R.string.str_title_forget_pwd));
        mBtnTv.setBackground(getResources().getDrawable(R.drawable.dra_commom_unclick_btn));
    }

    @Override
    protected void initListener() {
        mBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getCodeClickable)
                {
                    String phone = getPhone();
                    getPresneter().getSms(phone);
                }
            }
        });
        mPhoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() == 11)
                {
                    mBtnTv.setBackground(getResources().getDrawable(R.drawable.dra_commom_click_btn));
                    getCodeClickable = true;
                }
                else
                {
                    mBtnTv.setBackground(getResources().getDrawable(R.drawable.dra_commom_unclick_btn));
                    getCodeClickable = false;
                }
            }
        });
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(context);
            }
        });
        codeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                getPresneter().checkCode(getPhone(),getCode());
            }

            @Override
            public void invalidContent() {

            }
        });
    }


    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public String getPhone()
    {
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
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeClickable = false;
                mBtnTv.setText(getResources().getString(R.string.str_count_down_tip,millisUntilFinished / 1000+""));
            }

            @Override
            public void onFinish() {
                if(getPhone().length() == 11)
                {
                    getCodeClickable = true;
                }
                mBtnTv.setText(getResources().getString(R.string.str_reset_get_code));
            }
        }.start();
    }

    public void stopCountDownTimer() {
        timer.cancel();
        getCodeClickable = true;
        mBtnTv.setText(getResources().getString(R.string.str_reset_get_code));
    }

    public View getPopView()
    {
        return mBtnTv;
    }

    @Override
    protected void onDestroy() {
        HttpUtils.getInstance().cancelHttpByName("sms");
        super.onDestroy();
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
