/*
 * Screen where the user types a code and submits it for binding. initView looks up the widgets.
 * initListener writes the title into the title view, and initEvent attaches the back and submit
 * listeners, so both depend on initView having run first. On submit, getCode hands the trimmed
 * text to the presenter, and a failed request anchors its retry popup on getPopView. Destroying
 * the screen cancels requests registered as "bindCode", and pause/resume are reported to the
 * analytics agent.
 */
package com.telbenex.zcomic.tab.user.bindcode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.mvp.BaseActivity;
import app.net.ApiClient;

import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;

public class BindCodeActivity extends BaseActivity<BindCodeActivity, BindCodePresenter> {
    /**
     * Lets the listener classes reach this activity, and is what createView returns as the
     * presenter's view.
     */
    BindCodeActivity self = this;
    private ImageView backButton;
    private TextView titleView, submitButton;
    private EditText codeInput;

    public static void intoActivity(FragmentActivity activity) {
        Intent intent = new Intent(activity, BindCodeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // The layout is set here, and the findViewById lookups in initView depend on it being in
        // place.
        setContentView(R.layout.activity_bind_code);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        titleView.setText(getResources().getString(R.string.text_code_bind));
    }

    @Override
    public BindCodePresenter createPresneter() {
        return new BindCodePresenter();
    }

    @Override
    public BindCodeActivity createView() {
        return self;
    }

    @Override
    protected void initEvent() {
        backButton.setOnClickListener(new BindCodeBackListener(this));
        submitButton.setOnClickListener(new BindCodeSubmitListener(this));
    }

    @Override
    protected void initView() {
        codeInput = (EditText) findViewById(R.id.code_input);
        submitButton = (TextView) findViewById(R.id.submit_button);
        backButton = (ImageView) findViewById(R.id.back_button);
        titleView = (TextView) findViewById(R.id.title_view);
    }

    public String getCode() {
        // Trimmed so leading or trailing spaces never reach the format check; an empty field gives
        // an empty string.
        return codeInput.getText().toString().trim();
    }

    public View getPopView() {
        return submitButton;
    }

    @Override
    protected void onDestroy() {
        // Cancels any request registered under this name before the activity is torn down.
        ApiClient.getInstance().cancelHttpByName("bindCode");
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
}
