/*
 * Hosts the bind-phone screen: it takes a key, an integer type, a nick and an avatar from its
 * launch intent, binds its views and wires helper listeners that share its package-visible fields.
 * The text watcher and the count-down timer both write canSendSms, which the SMS button listener
 * reads before asking BindPhonePresenter for a code. Completing the code view starts the bind
 * request with the stored launch values. codeButton serves as the countdown label and also as the
 * anchor for failure popups, and onDestroy cancels the named requests and the timer.
 */
package com.telbenex.zcomic.login.bindphone;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.custom.VerifyCodeView;
import app.mvp.BaseActivity;
import app.net.ApiClient;
import ui.statusbar.StatusBarHelper;

/**
 * 绑定手机号
 */

public class BindPhoneActivity extends BaseActivity<BindPhoneActivity, BindPhonePresenter> {

    /**
     * Intent extra keys; intoActivity writes them and initListener reads them back, so both sides
     * must use these same constants.
     */
    public static final String KEY = "key";
    public static final String TYPE = "type";
    public static final String NICK = "nick";
    public static final String AVATAR = "avatar";

    /**
     * Reference to this activity that is handed to StatusBarHelper and AppManager and returned by
     * createView.
     */
    BindPhoneActivity self = this;

    /**
     * Gate read by the SMS button listener; the text watcher or the timer's onFinish sets it true,
     * in both cases only when the phone is 11 characters, and each countdown tick sets it false.
     */
    boolean canSendSms;

    String key, nick, avatar;
    /**
     * Launch type, 0 when the intent lacks it; it is passed to the presenter as its decimal
     * string.
     */
    int type;

    TextView codeButton;

    private EditText phoneEdit;
    private TextView titleView;
    private ImageView backButton;
    private VerifyCodeView codeView;

    private CountDownTimer countDownTimer;

    /**
     * Starts this screen with the four values that the bind flow later uses.
     */
    public static void intoActivity(FragmentActivity activity, String key, int type, String nick, String avatar) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra(KEY, key);
        intent.putExtra(TYPE, type);
        intent.putExtra(NICK, nick);
        intent.putExtra(AVATAR, avatar);
        activity.startActivity(intent);
    }


    @Override
    protected void readArguments(Bundle arguments) {
        // The content view is set here, so findViewById in initView returns null unless this has
        // already run.
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        StatusBarHelper.hideStatusBar(self);
        setTitle(getResources().getString(R.string.str_title_bind_phone));
        // codeButton and titleView (through setTitle) must already be bound by initView, or these
        // calls throw NullPointerException; the button starts with the disabled look until the
        // text watcher sees 11 characters.
        codeButton.setBackground(getResources().getDrawable(R.drawable.dra_commom_unclick_btn));

        // Launch values are copied into fields that BindPhoneVerifyListener reads when the code
        // entry completes.
        key = getIntent().getStringExtra(KEY);
        nick = getIntent().getStringExtra(NICK);
        avatar = getIntent().getStringExtra(AVATAR);
        type = getIntent().getIntExtra(TYPE, 0);
    }

    /**
     * Replaces countDownTimer with a new 60 s timer that ticks once a second; the presenter calls
     * this before the SMS request goes out, so the button locks at once.
     */
    public void countDownTimer() {
        //倒计时60秒，间隔为1秒
        countDownTimer = new BindPhoneCountDownTimer(this, 60000, 1000);
        countDownTimer.start();
    }

    @Override
    public BindPhonePresenter createPresneter() {
        return new BindPhonePresenter();
    }

    @Override
    public BindPhoneActivity createView() {
        return self;
    }

    @Override
    protected void initEvent() {
        // Each listener keeps this activity and reads or writes its package-visible fields
        // directly.
        codeButton.setOnClickListener(new BindPhoneSmsClickListener(this));

        phoneEdit.addTextChangedListener(new BindPhoneTextWatcher(this));

        backButton.setOnClickListener(new BindPhoneBackListener(this));

        codeView.setInputCompleteListener(new BindPhoneVerifyListener(this));
    }

    @Override
    protected void initView() {
        codeButton = (TextView) findViewById(R.id.btn_sms);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        titleView = (TextView) findViewById(R.id.title_tv);
        backButton = (ImageView) findViewById(R.id.back_btn);
        codeView = (VerifyCodeView) findViewById(R.id.vcv_bind_phone);
    }

    /**
     * Current content of the code view, read by the presenter when it builds the bind request.
     */
    public String getCode() {
        return codeView.getEditContent();
    }

    public String getPhone() {
        // Trimmed value; the timer's onFinish checks its length, while the text watcher checks the
        // raw, untrimmed text.
        return phoneEdit.getText().toString().trim();
    }

    /**
     * Anchor view for the retry popups shown by both request callbacks.
     */
    public View getPopView() {
        return codeButton;
    }

    @Override
    protected void onDestroy() {
        // Cancels HTTP calls registered under these names and then the countdown before the
        // activity is torn down.
        ApiClient.getInstance().cancelHttpByName("sms");
        ApiClient.getInstance().cancelHttpByName("bindPhone");
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are reported to the Umeng analytics agent in step with the activity
        // lifecycle.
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

    /**
     * Cancels the countdown and runs onFinish by hand, because cancel alone skips it; this resets
     * the button text and re-enables sending when the phone still has 11 characters.
     * countDownTimer must already have been created.
     */
    public void stopCountDownTimer() {
        countDownTimer.cancel();
        countDownTimer.onFinish();
    }
}
