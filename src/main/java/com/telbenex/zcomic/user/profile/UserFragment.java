/*
 * Builds the user profile page: initView looks up the rows, labels and icons, initData attaches a
 * separate listener object to each clickable view, and initListener subscribes to login and
 * balance events and paints the current state. The listeners call back into this fragment's
 * package-visible fields and methods, such as the three popup windows, the anchor rows,
 * showLoginPop, exitPop and selectSex, while UserPresenter owns session reads and network calls.
 * Popups are built on demand and kept in fields so their buttons can close them. Login changes
 * repaint the header through setLoginStatusStyle, and balance events start a new balance request.
 */
package com.telbenex.zcomic.user.profile;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.mvp.BaseFragment;
import com.example.zhouwei.library.CustomPopWindow;
import com.telbenex.baselibrary.size.DisplayUtil;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.base.LoginStatusEvent;
import com.telbenex.zcomic.model.base.MoneyEvent;
import util.text.SpannableBuilder;

public class UserFragment extends BaseFragment<UserFragment, UserPresenter> {
    private FrameLayout moneyLayout;
    private FrameLayout modelLayout;
    private FrameLayout readModeLayout;
    /**
     * taskLayout, inviteLayout and questionLayout are package-visible because listeners pass them
     * to showLoginPop as the view to show the prompt against.
     */
    FrameLayout taskLayout;
    FrameLayout inviteLayout;
    FrameLayout questionLayout;
    private FrameLayout pwdLayout;
    private FrameLayout sexLayout;
    private FrameLayout cacheLayout;
    private FrameLayout aboutLayout;
    private FrameLayout agreementLayout;

    private TextView exitText;
    private TextView nicknameText;
    /**
     * Package-visible so ClearCacheClickListener can overwrite the cache label directly.
     */
    TextView cacheText;
    private TextView sexText;
    private TextView pwdText;

    private ImageView avatarImage;
    private ImageView modelIcon;
    private ImageView readModeIcon;

    /**
     * Each popup field is assigned every time its builder method runs and stays null until then;
     * the cancel and confirm listeners read these fields at click time to dismiss them.
     */
    CustomPopWindow sexDialog;
    CustomPopWindow exitDialog;
    CustomPopWindow loginDialog;
    /**
     * Mode checkbox state, 0 or 1, kept only in this fragment instance and flipped by setModel, so
     * a new instance starts at 0.
     */
    private int modelState = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    /**
     * Caches every view the other methods use; initData and initListener dereference these fields,
     * so this must have run before them.
     */
    @Override
    protected void initView(View rootView) {
        modelLayout = (FrameLayout) rootView.findViewById(R.id.fragment_user_modelLayout);
        moneyLayout = (FrameLayout) rootView.findViewById(R.id.fragment_user_moneyLayout);
        readModeLayout = (FrameLayout) rootView.findViewById(R.id.fragment_user_readModeLayout);
        taskLayout = (FrameLayout) rootView.findViewById(R.id.fragment_user_taskLayout);
        inviteLayout = (FrameLayout) rootView.findViewById(R.id.fragment_user_inviteLayout);
        questionLayout = (FrameLayout) rootView.findViewById(R.id.fragment_user_questionLayout);
        pwdLayout = (FrameLayout) rootView.findViewById(R.id.fragment_user_pwdLayout);
        sexLayout = (FrameLayout) rootView.findViewById(R.id.fragment_user_sexLayout);
        cacheLayout = (FrameLayout) rootView.findViewById(R.id.fragment_user_cacheLayout);
        aboutLayout = (FrameLayout) rootView.findViewById(R.id.fragment_user_aboutLayout);
        agreementLayout = (FrameLayout) rootView.findViewById(R.id.fragment_user_agreementLayout);

        exitText = (TextView) rootView.findViewById(R.id.fragment_user_exitText);
        nicknameText = (TextView) rootView.findViewById(R.id.fragment_user_nickname_text);
        avatarImage = (ImageView) rootView.findViewById(R.id.fragment_user_avatar);
        modelIcon = (ImageView) rootView.findViewById(R.id.fragment_user_modeIcon);
        readModeIcon = (ImageView) rootView.findViewById(R.id.fragment_user_readModeIcon);
        cacheText = (TextView) rootView.findViewById(R.id.fragment_user_cache);
        sexText = (TextView) rootView.findViewById(R.id.fragment_user_sex_text);
        pwdText = (TextView) rootView.findViewById(R.id.fragment_user_pwdText);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Attaches one listener object per clickable view, each holding this fragment and reading its
     * state at click time. The money, question, read mode, task, invite, password and sex rows
     * send logged-out users to the login prompt instead of acting.
     */
    @Override
    protected void initData() {
        moneyLayout.setOnClickListener(new MoneyClickListener(this));
        questionLayout.setOnClickListener(new QuestionClickListener(this));
        aboutLayout.setOnClickListener(new AboutClickListener(this));
        agreementLayout.setOnClickListener(new AgreementClickListener(this));
        modelLayout.setOnClickListener(new ModelClickListener(this));
        readModeLayout.setOnClickListener(new ReadModelClickListener(this));
        exitText.setOnClickListener(new ExitPopClickListener(this));
        avatarImage.setOnClickListener(new LoginGuardListener(this));
        taskLayout.setOnClickListener(new TabSwitchClickListener(this));
        inviteLayout.setOnClickListener(new InviteRecordClickListener(this));
        pwdLayout.setOnClickListener(new PwdClickListener(this));
        sexLayout.setOnClickListener(new SexClickListener(this));
        cacheLayout.setOnClickListener(new ClearCacheClickListener(this));
    }

    /**
     * Registers for login and money events, then paints the current state. The read mode is only
     * displayed here (toggling it on every init flipped the stored choice); the row's click toggles it.
     */
    @Override
    protected void initListener() {

        // This registration pairs with the unregister in onDestroy; both subscriber methods run on
        // the main thread because of ThreadMode.MAIN.
        EventBus.getDefault().register(this);
        setLoginStatusStyle();
        // Shows checkbox_1 only when the stored read mode is exactly 1; any other value shows
        // checkbox_0.
        readModeIcon.setImageResource(getPresneter().getReadModel() == 1 ? R.mipmap.checkbox_1 : R.mipmap.checkbox_0);
        setSex();
        setCache();
    }

    /**
     * Returns the sex row, which SexUpdateCallback uses as the view to show the pay popup against
     * when a sex update fails.
     */
    public View getPopView() {
        return sexLayout;
    }

    /**
     * Unregisters from EventBus so events posted after destruction are no longer delivered to this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public UserPresenter createPresneter() {
        return new UserPresenter();
    }

    @Override
    public UserFragment createView() {
        return this;
    }

    public void setCache() {
        cacheText.setText(getActivity().getResources().getString(R.string.button_cache, String.format("%.2f", 10 * Math.random())));
    }

    /**
     * Repaints the header for the current login flag and refreshes the password label; it runs on
     * init, on every LoginStatusEvent and directly from UserPresenter.setExit on logout.
     */
    public void setLoginStatusStyle() {
        if (getPresneter().isLogin()) {
            avatarImage.setImageResource(R.mipmap.ic_error);
            // The nickname and the greeting line are appended through SpannableBuilder with sizes
            // 21 and 12.
            nicknameText.setText(new SpannableBuilder().append(getPresneter().getNickname()).setFontSizeDp(21).append("\n阿娜达，欢迎回家ヾ(>ω<*)").setFontSizeDp(12).create());
            exitText.setVisibility(View.VISIBLE);
            // A logged-in paint also requests the balance; MoneyLoadCallback stores the result in
            // the session, not on screen.
            getPresneter().getMoney();
        } else {
            avatarImage.setImageResource(R.mipmap.fragment_user_head);
            nicknameText.setText("快戳这里来打破次元壁\n(～￣▽￣)～");
            nicknameText.setTextSize(15);
            exitText.setVisibility(View.GONE);
        }
        // The password label is chosen whatever the login state: a non-empty stored password shows
        // the reset label, otherwise the set label.
        if (getPresneter().isSetPwd())
            pwdText.setText(getActivity().getResources().getString(R.string.button_restpwd));
        else
            pwdText.setText(getActivity().getResources().getString(R.string.button_setpwd));
    }

    /**
     * Builds a fresh confirmation popup 305 by 131 dp, shown centred against exitText over a
     * background dimmed to alpha 0.7, and stores it in exitDialog for the cancel and confirm
     * listeners. Each call replaces the previous window reference.
     */
    public void exitPop() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent, so layout params on the root are ignored and the builder's
        // size call decides the popup size.
        RelativeLayout layout = (RelativeLayout) layoutInflater.inflate(R.layout.item_dialog_exit, null);
        TextView cancelText = (TextView) layout.findViewById(R.id.exit_info_cancel);
        TextView commitText = (TextView) layout.findViewById(R.id.exit_info_exit);
        cancelText.setOnClickListener(new CancelExitDialogListener(this));
        commitText.setOnClickListener(new ConfirmExitListener(this));
        exitDialog = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(layout)
                .size(DisplayUtil.dp2px(getActivity(), 305), DisplayUtil.dp2px(getActivity(), 131))
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(exitText, Gravity.CENTER, 0, 0);
    }

    /**
     * Flips modelState and shows the matching checkbox: 0 becomes 1 with checkbox_1, and any other
     * value becomes 0 with checkbox_0.
     */
    public void setModel() {
        if (modelState == 0) {
            modelState = 1;
            modelIcon.setImageResource(R.mipmap.checkbox_1);
        } else {
            modelState = 0;
            modelIcon.setImageResource(R.mipmap.checkbox_0);
        }
    }

    /**
     * Toggles the read mode stored in the session through the presenter: a stored 0 becomes 1 with
     * checkbox_1, and any other stored value becomes 0 with checkbox_0.
     */
    public void setReadModel() {
        if (getPresneter().getReadModel() == 0) {
            getPresneter().setReadModel(1);
            readModeIcon.setImageResource(R.mipmap.checkbox_1);
        } else {
            getPresneter().setReadModel(0);
            readModeIcon.setImageResource(R.mipmap.checkbox_0);
        }
    }

    /**
     * Shows the presenter's mapped sex label; the selection listeners call it right after asking
     * the presenter to save a new value.
     */
    public void setSex() {
        sexText.setText(getPresneter().getSex());
    }

    /**
     * Builds a full-width, content-high sheet with three choices and a cancel button, all four
     * wired to listeners that dismiss sexDialog, then shows it at the bottom against sexLayout
     * with the background dimmed to 0.7.
     */
    public void selectSex(){
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.item_dialog_sex, null);
        TextView man = (TextView) layout.findViewById(R.id.sex_select_man);
        TextView woman = (TextView) layout.findViewById(R.id.sex_select_woman);
        TextView secret = (TextView) layout.findViewById(R.id.sex_select_secret);
        TextView cancelText = (TextView) layout.findViewById(R.id.sex_select_cancel);
        man.setOnClickListener(new SelectMaleSexListener(this));
        woman.setOnClickListener(new SelectFemaleSexListener(this));
        secret.setOnClickListener(new SelectSecretSexListener(this));
        cancelText.setOnClickListener(new CancelSexDialogListener(this));

        sexDialog = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(layout)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(sexLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the login prompt as a popup as wide as the default display and 149 dp tall, at bottom
     * gravity against the caller's row; confirming opens LoginActivity, cancelling only closes it.
     */
    public void showLoginPop(View anchor){
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.item_dialog_login, null);
        TextView cancelText = (TextView) layout.findViewById(R.id.login_confirm_cancel);
        TextView confirmText = (TextView) layout.findViewById(R.id.login_confirm_confirm);
        cancelText.setOnClickListener(new CancelLoginPopListener(this));
        confirmText.setOnClickListener(new LoginPopConfirmListener(this));
        loginDialog= new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(layout)
                .size(getActivity().getWindowManager().getDefaultDisplay().getWidth(), DisplayUtil.dp2px(getActivity(), 149))
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * UserPresenter.setExit posts this event, so on logout the header is repainted again here on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatusEvent event) {
        setLoginStatusStyle();
    }

    /**
     * A balance event only starts a new request; the result lands in the session through
     * MoneyLoadCallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageMoneyEvent(MoneyEvent event) {
        getPresneter().getMoney();
    }


    /**
     * Runs both when the fragment is hidden and when it is shown again, refreshing the cache label
     * and re-reading the stored read mode: value 1 shows checkbox_1, anything else checkbox_0.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setCache();
        if (getPresneter().getReadModel() == 1)
            readModeIcon.setImageResource(R.mipmap.checkbox_1);
        else
            readModeIcon.setImageResource(R.mipmap.checkbox_0);
    }
}
