/*
 * Screen where the user types a question and submits it. The base activity pairs it with a
 * QuestionPresenter through createPresneter and createView. initView looks up the widgets and
 * initEvent attaches the back and submit listeners, so initEvent needs initView to have run or the
 * listeners land on null fields. The presenter reads the trimmed text through getQuestionContent
 * and uses getPopView as the anchor for its failure popup.
 */
package com.telbenex.zcomic.tab.user.question;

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

/**
 * 提问页面
 */
public class QuestionActivity extends BaseActivity<QuestionActivity,QuestionPresenter> {
    /**
     * Reference to this activity, returned by createView and used by the listeners in this
     * package.
     */
    QuestionActivity self = this;
    private ImageView backView;
    private TextView titleView;

    private TextView submitView;
    private EditText questionEdit;

    public static void intoActivity(FragmentActivity fromActivity) {
        Intent i = new Intent(fromActivity, QuestionActivity.class);
        fromActivity.startActivity(i);
    }

    @Override
    protected void readArguments(Bundle data) {
        // The layout is inflated here because the findViewById calls in initView need it; this
        // needs readArguments to run before initView.
        setContentView(R.layout.activity_question_layout);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // setTitle below dereferences titleView, so this method needs initView to have run first.
        StatusBarHelper.hideStatusBar(self);
        setTitle(getResources().getString(R.string.title_activity_question));
    }

    @Override
    public QuestionPresenter createPresneter() {
        return new QuestionPresenter();
    }

    @Override
    public QuestionActivity createView() {
        return self;
    }


    @Override
    protected void initEvent() {
        backView.setOnClickListener(new FinishClickListener(this));
        submitView.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    protected void initView() {
        questionEdit = (EditText) findViewById(R.id.question_edit);
        submitView = (TextView) findViewById(R.id.submit_question);
        titleView = (TextView) findViewById(R.id.txt_header_center);
        backView = (ImageView) findViewById(R.id.img_header_left);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    /**
     * Gives the submit view as the anchor for the popup that QuestionSubmitCallback shows on
     * failure.
     */
    public View getPopView() {
        return submitView;
    }

    /**
     * Trimmed, so text of only spaces reaches the presenter's checks as an empty string.
     */
    public String getQuestionContent() {
        return questionEdit.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // Asks the API client to cancel requests under this name before the activity is torn down.
        ApiClient.getInstance().cancelHttpByName("questionSubmit");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the call in onResume so the analytics agent sees each visible period of this
        // screen.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
