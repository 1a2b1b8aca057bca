package com.telbenex.zcomic.login.register;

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

public class RegisterActivity extends BaseMvpActivity<RegisterActivity, RegisterPresenter> {

    private ImageView mBackIv;
    private TextView mBtnTv;
    private EditText mPhoneEdt, mPwdEdt, mRePwdEdt;
    private VerifyCodeView codeView;
    private View mSplitView;

    private RegisterActivity context = this;
    private boolean getCodeClickable;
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
        return context;
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        mBtnTv = findViewById(R.id.register_code_tv);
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
    protected void initInstence() {
        //隐藏状态条
        StatusBarUtil.hideStatusBar(context);
        mBtnTv.setBackground(getResources().getDrawable(R.drawable.dra_commom_unclick_btn));
    }

    @Override
    protected void initListener() {
        mBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getCodeClickable) {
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
                if (s.length() == 11) {
                    mBtnTv.setBackground(getResources().getDrawable(R.drawable.dra_commom_click_btn));
                    getCodeClickable = true;
                } else {
                    mBtnTv.setBackground(getResources().getDrawable(R.drawable.dra_commom_unclick_btn));
                    getCodeClickable = false;
                }
            }
        });

        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity(context);
            }
        });

        codeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                showLoading();
                getPresneter().register(getPhone(), getCode(), getPwd(), getRePwd());
            }

            @Override
            public void invalidContent() {

            }
        });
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
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeClickable = false;
                mBtnTv.setText(getResources().getString(R.string.str_count_down_tip, millisUntilFinished / 1000 + ""));
            }

            @Override
            public void onFinish() {
                if (getPhone().length() == 11) {
                    getCodeClickable = true;
                }
                mBtnTv.setText(getResources().getString(R.string.str_reset_get_code));
            }
        };
        timer.start();
    }

    public void stopCountDownTimer() {
        timer.cancel();
        getCodeClickable = true;
        mBtnTv.setText(getResources().getString(R.string.str_reset_get_code));
    }

    public View getPopView() {
        return mBtnTv;
    }


    @Override
    protected void onDestroy() {
        HttpUtils.getInstance().cancelHttpByName("sms");
        HttpUtils.getInstance().cancelHttpByName("register");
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
        MobclickAgent.onPause(this);
    }
}
