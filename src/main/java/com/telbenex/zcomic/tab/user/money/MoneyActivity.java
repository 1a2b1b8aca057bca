/*
 * Balance screen that shows the user's current amount. On setup it binds its views, hides the
 * status bar, sets the title, wires the back and record-row click handlers and asks its presenter
 * to fetch the balance. The presenter's callback later calls setMoneyValues to fill in the text.
 * initListener and initEvent use the views bound in initView, so they depend on it having run
 * first.
 */
package com.telbenex.zcomic.tab.user.money;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;
import app.mvp.BaseActivity;
import ui.statusbar.StatusBarHelper;
import util.text.SpannableBuilder;

/**
 * 萝贝余额页面
 */
public class MoneyActivity extends BaseActivity<MoneyActivity, MoneyPresenter> {
    /**
     * Handed to the listeners and the presenter so they can reach package-private members and use
     * the activity as a Context.
     */
    MoneyActivity self = this;

    //头部标题
    private TextView titleText;


    //返回按钮
    private ImageView backButton;

    //现有余额说明
    private TextView balanceText;

    //查看收支明细
    private ConstraintLayout recordLayout;

    public static void intoActivity(FragmentActivity activity){
        Intent intent = new Intent(activity, MoneyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // The layout is inflated here, so the findViewById calls in initView depend on this hook
        // having run first.
        setContentView(R.layout.activity_money);
    }

    @Override
    protected void initData() {
        // Starts the balance request; the amount arrives later through MoneyValueCallback, which
        // calls setMoneyValues.
        getPresneter().setMoneyValues();
    }

    @Override
    protected void initListener() {
        StatusBarHelper.hideStatusBar(self);
        titleText.setText(getResources().getString(R.string.pay));
    }

    @Override
    public MoneyPresenter createPresneter() {
        return new MoneyPresenter();
    }

    @Override
    public MoneyActivity createView() {
        return self;
    }

    @Override
    protected void initEvent() {
        //打开收支明细
        recordLayout.setOnClickListener(new OpenRecordListener(self));

        //关闭界面
        backButton.setOnClickListener(new CloseActivityListener(self));
    }

    @Override
    protected void initView() {
        balanceText = findViewById(R.id.tv_1);
        titleText = findViewById(R.id.head_tv);
        backButton = findViewById(R.id.head_leftbtn);
        recordLayout = findViewById(R.id.get_money_record);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports this activity's pause and resume to Umeng analytics so page sessions are
        // counted; each report comes after the super call.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    public void setMoneyValues(String moneyValues) {
        SpannableBuilder s = new SpannableBuilder();
        // Builds a spanned string of a fixed label followed by the amount and a unit suffix,
        // colored white; for example an amount of "12" is shown as the label followed by "12个".
        balanceText.setText(s.append("萝贝：").append(moneyValues + "个").setTextColor(getResources().getColor(R.color.colorWhite)).create());
    }
}
