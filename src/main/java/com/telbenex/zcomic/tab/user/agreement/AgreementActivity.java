/*
 * Shows the user agreement. On start it shows a loading indicator and asks the presenter to fetch
 * the text, which arrives as HTML through setAgreement and is rendered into a text view. The
 * content view also anchors the failure popup. Leaving the screen cancels the pending request
 * tagged agreement.
 */
package com.telbenex.zcomic.tab.user.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.mvp.BaseActivity;
import app.net.ApiClient;
import ui.statusbar.StatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;

public class AgreementActivity extends BaseActivity<AgreementActivity, AgreementPresenter> {
    private ImageView backButton;
    private TextView titleView;
    private TextView contentView;
    AgreementActivity self = this;

    public static void intoActivity(FragmentActivity context) {
        Intent intent = new Intent(context, AgreementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle paramBundle) {
        setContentView(R.layout.activity_agreement);
    }

    @Override
    protected void initData() {
        // Loading shows before the request so that the callback's finish, or the offline branch,
        // has an indicator to dismiss.
        showLoading();
        getPresneter().getAgreement();
    }

    @Override
    protected void initListener() {
        setTitle(getResources().getString(R.string.agreement_label));
    }

    @Override
    protected void initEvent() {
        backButton.setOnClickListener(new AgreementBackListener(this));
    }

    @Override
    protected void initView() {
        StatusBarHelper.hideStatusBar(self);

        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_back_title);
    }

    @Override
    public AgreementPresenter createPresneter() {
        return new AgreementPresenter();
    }

    @Override
    public AgreementActivity createView() {
        return self;
    }

    /**
     * Returned as the anchor view for the retry popup shown by AgreementCallback.
     */
    public View getPopView() {
        return contentView;
    }

    @Override
    protected void onDestroy() {
        // Cancels the in-flight request by its agreement tag before the base teardown runs.
        ApiClient.getInstance().cancelHttpByName("agreement");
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

    public void setAgreement(String content) {
        // A null content view means the views have not been found yet, and the text is dropped.
        if (contentView == null) {
            return;
        }
        // Html.fromHtml turns markup in the content, such as bold tags, into styled text.
        contentView.setText(Html.fromHtml(content));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
