/*
 * Screen where a user sets a password by typing it twice. initView looks up the views, and
 * initEvent then attaches the two text watchers and the submit and back listeners. Those listeners
 * reach back into this activity through the package-visible popView, pwdMatched and self. A submit
 * click hands off to SetPwdPresenter, which reads the password back through getPwd.
 */
package com.telbenex.zcomic.tab.user.setpwd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;
import app.mvp.BaseActivity;
import app.net.ApiClient;
import ui.statusbar.StatusBarHelper;

public class SetPwdActivity extends BaseActivity<SetPwdActivity, SetPwdPresenter> {
    TextView popView;
    private EditText pwdEdit, rePwdEdit;
    private TextView titleView;
    private ImageView backButton;

    /**
     * Reference to this activity, handed to each listener and returned by createView as the
     * presenter's view.
     */
    SetPwdActivity self = this;

    /**
     * Only the two text watchers write this flag. It starts false, so submit does nothing until an
     * edit leaves both fields equal.
     */
    boolean pwdMatched;

    public static void intoActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, SetPwdActivity.class));
    }

    @Override
    protected void readArguments(Bundle argument) {
        // The layout is set here so that initView's findViewById lookups can find the views.
        setContentView(R.layout.activity_set_pwd);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        StatusBarHelper.hideStatusBar(self);
        setTitle(getResources().getString(R.string.rightnow_settings));
    }

    @Override
    public SetPwdPresenter createPresneter() {
        return new SetPwdPresenter();
    }

    @Override
    public SetPwdActivity createView() {
        return self;
    }

    @Override
    protected void initEvent() {
        popView.setOnClickListener(new SetPwdSubmitListener(self));
        backButton.setOnClickListener(new SetPwdBackListener(self));

        pwdEdit.addTextChangedListener(new PwdInputWatcher(self));

        rePwdEdit.addTextChangedListener(new RePwdInputWatcher(self));
    }

    @Override
    protected void initView() {
        popView = findViewById(R.id.setpwd_pop);
        pwdEdit = findViewById(R.id.setpwd_pwd);
        rePwdEdit = findViewById(R.id.setpwd_repwd);
        titleView = findViewById(R.id.title_title);
        backButton = findViewById(R.id.title_back);
    }

    public View getPopView() {
        return popView;
    }

    /**
     * Trimmed, so leading and trailing spaces are ignored both by the match check and in the value
     * that is validated and hashed.
     */
    public String getPwd() {
        return pwdEdit.getText().toString().trim();
    }

    public String getRePwd() {
        return rePwdEdit.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // Cancels HTTP calls registered under the name setPwd before the screen is torn down.
        ApiClient.getInstance().cancelHttpByName("setPwd");
        super.onDestroy();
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
}
