/*
 * Second screen of password recovery. It receives the phone number and code as Intent extras and
 * collects a new password typed twice. intoActivity packs the extras, and initEvent reads them
 * back into the phone and code fields. Submit and back taps go to listener objects that are given
 * this activity. Its presenter, created in createPresneter, is a NewPwdPresenter. getPwd, getRePwd
 * and getPopView give other classes the two inputs and the submit button.
 */
package com.telbenex.zcomic.login.forgetpwd;

import android.content.Intent;
import android.os.Bundle;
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

public class UpdatePwdActivity extends BaseActivity<UpdatePwdActivity,NewPwdPresenter> {
    UpdatePwdActivity self = this;
    private TextView mBtnTv;
    private EditText mPwdEdt;
    private EditText mRePwdEdt;
    private TextView mTitleTv;
    private ImageView mBackIv;
    String phone;
    String code;
    /**
     * Extra keys shared by intoActivity and initEvent. Both must use the same constants, or the
     * values come back as null.
     */
    public static final String PHONE = "phone";
    public static final String CODE = "code";

    public static void intoActivity(FragmentActivity activity,String phone,String code) {
        Intent intent = new Intent(activity, UpdatePwdActivity.class);
        intent.putExtra(PHONE,phone);
        intent.putExtra(CODE,code);
        activity.startActivity(intent);
    }

    @Override
    public NewPwdPresenter createPresneter() {
        return new NewPwdPresenter();
    }

    @Override
    public UpdatePwdActivity createView() {
        return self;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        setContentView(R.layout.activity_update_pwd);
    }

    @Override
    protected void initView() {
        mBtnTv = (TextView) findViewById(R.id.update_pwd_code_tv);
        mPwdEdt = (EditText) findViewById(R.id.update_pwd_pwd_edt);
        mRePwdEdt = (EditText) findViewById(R.id.update_pwd_pwd_agin_edt);
        mTitleTv = (TextView) findViewById(R.id.custom_title_title_tv);
        mBackIv = (ImageView) findViewById(R.id.custom_title_back_iv);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        StatusBarHelper.hideStatusBar(self);
        setTitle(getResources().getString(R.string.str_title_forget_pwd));
        // getStringExtra returns null when the extra is absent, for example when this screen is
        // started without intoActivity.
        phone = getIntent().getStringExtra(PHONE);
        code = getIntent().getStringExtra(CODE);
    }

    @Override
    protected void initListener() {
        mBtnTv.setOnClickListener(new UpdatePwdSubmitClickListener(this));
        mBackIv.setOnClickListener(new UpdatePwdCloseClickListener(this));
    }


    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public String getPwd()
    {
        // Trimmed, so "abc " and "abc" count as the same password. The same holds for getRePwd.
        return mPwdEdt.getText().toString().trim();
    }
    public String getRePwd()
    {
        return mRePwdEdt.getText().toString().trim();
    }

    public View getPopView()
    {
        return mBtnTv;
    }

    @Override
    protected void onDestroy() {
        // Cancels any request registered under the name "forgetPwd" when the screen is destroyed.
        ApiClient.getInstance().cancelHttpByName("forgetPwd");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause for Umeng session tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
