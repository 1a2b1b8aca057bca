/*
 * Screen where the user enters the old password and the new one twice. initView finds the widgets;
 * initEvent attaches the submit and back listeners plus one text watcher per field. Each watcher
 * recomputes submitEnabled and the submit background after every edit. SubmitClickListener acts
 * only when that flag is set and then calls ResetPwdPresenter, which reads the fields through the
 * trimmed getters.
 */
package com.telbenex.zcomic.tab.user.resetpwd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.mvp.BaseActivity;
import app.net.ApiClient;
import ui.statusbar.StatusBarHelper;

import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;

public class RestPwdActivity extends BaseActivity<RestPwdActivity, ResetPwdPresenter> {
    RestPwdActivity self = this;
    private ImageView backView;
    private TextView titleView;


    /**
     * Package-visible because the watchers restyle it directly; it is also the anchor returned by
     * getPopView for the failure popup.
     */
    TextView submitView;
    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private EditText reNewPwdEdit;

    /**
     * Starts false, so submit clicks do nothing until a watcher first finds the form acceptable.
     */
    boolean submitEnabled;


    public static void intoActivity(FragmentActivity fromActivity) {
        Intent i = new Intent(fromActivity, RestPwdActivity.class);
        fromActivity.startActivity(i);
    }

    @Override
    protected void readArguments(Bundle data) {
        // Inflated here because initView's findViewById calls need the layout, so readArguments
        // must run before initView.
        setContentView(R.layout.activity_user_reset_layout);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // setTitle dereferences titleView, so this needs initView to have run.
        StatusBarHelper.hideStatusBar(self);
        setTitle(getResources().getString(R.string.title_activity_reset_pwd));
    }

    @Override
    public ResetPwdPresenter createPresneter() {
        return new ResetPwdPresenter();
    }

    @Override
    public RestPwdActivity createView() {
        return self;
    }


    @Override
    protected void initEvent() {

        submitView.setOnClickListener(new SubmitClickListener( this));

        backView.setOnClickListener(new FinishClickListener( this));

        // Each field gets its own watcher, so an edit in any of the three re-checks the whole
        // form.
        oldPwdEdit.addTextChangedListener(new OldPwdWatcher( this));

        newPwdEdit.addTextChangedListener(new NewPwdWatcher( this));

        reNewPwdEdit.addTextChangedListener(new ReNewPwdWatcher( this));


    }


    @Override
    protected void initView() {
        submitView = (TextView) findViewById(R.id.rest_btn);
        oldPwdEdit = (EditText) findViewById(R.id.user_rest_old_pwd_content);
        newPwdEdit = (EditText) findViewById(R.id.user_rest_new_pwd_content);
        reNewPwdEdit = (EditText) findViewById(R.id.user_rest_renew_pwd_content);


        titleView = (TextView) findViewById(R.id.txt_header_center);
        backView = (ImageView) findViewById(R.id.img_header_left);


    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    public View getPopView() {
        return submitView;
    }


    /**
     * Trimmed, so the watchers and the presenter see " ab " and "ab" as the same password.
     */
    public String getOldPwd() {
        return oldPwdEdit.getText().toString().trim();
    }

    public String getNewPwd() {
        return newPwdEdit.getText().toString().trim();
    }

    public String getNewRePwd() {
        return reNewPwdEdit.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // Asks the API client to cancel requests under this name before teardown.
        ApiClient.getInstance().cancelHttpByName("resetPwd");
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so the analytics agent tracks each visible period of this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
