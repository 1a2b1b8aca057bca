/*
 * Builds the "mine" tab: a header that changes with login state, plus setting rows that mostly
 * open other activities. Most rows first ask the presenter whether the user is logged in and, if
 * not, show a bottom login prompt instead. Each popup is built fresh on every open and kept in a
 * field so that its own buttons can dismiss it. The presenter holds login, nickname, sex,
 * read-mode and password state; the fragment only reads it and redraws. EventBus is registered in
 * initInstence and unregistered in onDestroy, and login or money events drive header refreshes and
 * money fetches.
 */
package com.telbenex.zcomic.tab.user;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.telbenex.baselibrary.baseui.BaseMvpFragment;
import com.telbenex.baselibrary.size.DisplayUtil;
import com.telbenex.baselibrary.string.SpanUtils;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.login.login.LoginActivity;
import com.telbenex.zcomic.model.base.LoginStatusEvent;
import com.telbenex.zcomic.model.base.MoneyEvent;
import com.telbenex.zcomic.start.main.MainActivity;
import com.telbenex.zcomic.tab.user.about.AboutActivity;
import com.telbenex.zcomic.tab.user.agreement.AgreementActivity;
import com.telbenex.zcomic.tab.user.invitefirendrecord.InviteFirendRecordActivity;
import com.telbenex.zcomic.tab.user.money.MoneyActivity;
import com.telbenex.zcomic.tab.user.question.QuestionActivity;
import com.telbenex.zcomic.tab.user.resetpwd.RestPwdActivity;
import com.telbenex.zcomic.tab.user.setpwd.SetPwdActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseMvpFragment<UserFragment, UserPresenter> {
    /**
     * Only in-memory toggle in this class: setModel flips it between 0 and 1, and it is not saved,
     * so it goes back to 0 whenever the fragment is recreated.
     */
    private int model = 0;

    private FrameLayout mModelLayout,mMoneyLayout,mReadModelLayout,mFriendLayout,mBindLayout,mAdviceLayout,
            mResetPwdLayout,mSexLayout,mClearLayout,mAboutLayout,mAgreementLayout;
    private ImageView mModelIv,mReadModelIv,mAvatarIv;
    private TextView mCacheTv,mSexTv,mNicknameTv,mEixtTv,mSetPwdTv;

    /**
     * Each field holds the most recently built window of its kind and is reassigned on every open;
     * the button listeners read the field when clicked, not when they were created.
     */
    private CustomPopWindow mCustomPopWindow,mExitPopWindow,mGotoLoginPopWindow,mGotoBindCodePopWindow;

    @Override
    public UserFragment createView() {
        return this;
    }

    @Override
    public UserPresenter createPresneter() {
        return new UserPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView(View view) {
        mModelLayout = (FrameLayout) view.findViewById(R.id.user_model_layout);
        mMoneyLayout = (FrameLayout) view.findViewById(R.id.user_money_layout);
        mReadModelLayout = (FrameLayout) view.findViewById(R.id.user_read_model_layout);
        mFriendLayout = (FrameLayout) view.findViewById(R.id.user_friend_layout);
        mBindLayout = (FrameLayout) view.findViewById(R.id.user_bind_code_layout);
        mAdviceLayout = (FrameLayout) view.findViewById(R.id.user_advice_layout);
        mResetPwdLayout = (FrameLayout) view.findViewById(R.id.user_reset_pwd_layout);
        mSexLayout = (FrameLayout) view.findViewById(R.id.user_sex_layout);
        mClearLayout = (FrameLayout) view.findViewById(R.id.user_clear_layout);
        mAboutLayout = (FrameLayout) view.findViewById(R.id.user_about_layout);
        mAgreementLayout = (FrameLayout) view.findViewById(R.id.user_agreement_layout);
        mEixtTv = (TextView) view.findViewById(R.id.user_exit_tv);

        mNicknameTv = (TextView) view.findViewById(R.id.user_nickname_tv);
        mAvatarIv = (ImageView) view.findViewById(R.id.user_avatar_iv);
        mModelIv = (ImageView) view.findViewById(R.id.user_model_iv);
        mReadModelIv = (ImageView) view.findViewById(R.id.user_read_model_iv);
        mCacheTv = (TextView) view.findViewById(R.id.user_huancun_tv);
        mSexTv = (TextView) view.findViewById(R.id.user_sex_tv);
        mSetPwdTv = (TextView) view.findViewById(R.id.user_reset_pwd_tv);
    }

    @Override
    protected void initInstence() {
        // Must be matched by the unregister in onDestroy; EventBus throws if the same subscriber
        // is registered twice without unregistering.
        EventBus.getDefault().register(this);
        // When the user is logged in, this also asks the presenter for the money balance.
        setLoginStatusStyle();
        // The stored read mode is only shown here; setReadModel toggles it on the row's click.
        mReadModelIv.setImageResource(getPresneter().getReadModel() == 1 ? R.mipmap.ic_slide_open : R.mipmap.ic_slide_close);
        setSex();
        setCache();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mMoneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPresneter().isLogin()) {
                    MoneyActivity.intoActivity(getActivity());
                }else {
                    // The prompt is anchored to mAdviceLayout even for the money row; every login
                    // prompt is shown with bottom gravity, so the anchor changes which view is
                    // passed, not the gravity.
                    showLoginPop( mAdviceLayout);
                }
            }
        });

        mAdviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPresneter().isLogin()) {
                    QuestionActivity.intoActivity(getActivity());
                }else {
                    showLoginPop( mAdviceLayout);
                }
            }
        });

        mAboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutActivity.intoActivity(getActivity());
            }
        });

        mAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgreementActivity.intoActivity(getActivity());
            }
        });

        mModelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setModel();
            }
        });

        mReadModelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPresneter().isLogin()){
                    setReadModel();
                }else {
                    showLoginPop( mAdviceLayout);
                }
            }
        });

        mEixtTv.setOnClickListener(new View.OnClickListener() {  //退出
            @Override
            public void onClick(View view) {
                exitPop();
            }
        });

        mAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the avatar only does something when logged out; when logged in it is
                // ignored.
                if (!getPresneter().isLogin())LoginActivity.intoActivity(getActivity());
            }
        });

        /**
         * 跳转分享邀请好友页面
         */
        mFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPresneter().isLogin()){
                    ((MainActivity)getActivity()).setTabIndex(2);
                }else {
                    showLoginPop( mFriendLayout);
                }
            }
        });

        /**
         * 跳转邀请好友记录页面
         */
        mBindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPresneter().isLogin()){
                    InviteFirendRecordActivity.intoActivity(getActivity());
                }else {
                    showLoginPop( mBindLayout);
                }
            }
        });

        /**
         * 重置密码 / 设置密码
         */
        mResetPwdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPresneter().isLogin()){
                    // isSetPwd decides between the reset screen (a password exists) and the set
                    // screen (no password yet).
                    if (getPresneter().isSetPwd()){
                        RestPwdActivity.intoActivity(getActivity());
                    }else {
                        SetPwdActivity.intoActivity(getActivity());
                    }
                }else {
                    showLoginPop( mBindLayout);
                }
            }
        });

        /**
         * 设置性别
         */
        mSexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPresneter().isLogin()) {
                    selectSex();
                }else {
                    showLoginPop( mBindLayout);
                }
            }
        });

        /**
         * 清除缓存
         */
        mClearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the label and a toast change here; this listener deletes no files.
                mCacheTv.setText("0M");
                showToast(getActivity().getResources().getString(R.string.str_toast_cache_clear_success));
            }
        });
    }

    /**
     * 切换模式
     */
    public void setModel(){
        // Simple two-state flip: 0 becomes 1 with the open icon, and 1 becomes 0 with the closed
        // icon.
        if (model == 0){
            model = 1;
            mModelIv.setImageResource(R.mipmap.ic_slide_open);
        }else {
            model = 0;
            mModelIv.setImageResource(R.mipmap.ic_slide_close);
        }
    }

    public void setReadModel(){
        // The current value is read from the presenter and the opposite value is written back. For
        // example, a stored 0 is saved as 1 and the open icon is shown; any value other than 0 is
        // saved as 0.
        if (getPresneter().getReadModel() == 0){
            getPresneter().setReadModel(1);
            mReadModelIv.setImageResource(R.mipmap.ic_slide_open);
        }else {
            getPresneter().setReadModel(0);
            mReadModelIv.setImageResource(R.mipmap.ic_slide_close);
        }
    }

    /**
     * 登录状态显示样式，登录成功，不成功
     */
    public void setLoginStatusStyle(){
        if (getPresneter().isLogin()) {
            mAvatarIv.setImageResource(R.mipmap.ic_default_avatar);
            // The nickname is styled at 21dp, followed by a greeting on a new line styled at 12dp,
            // all in one spanned text.
            mNicknameTv.setText(new SpanUtils().append(getPresneter().getNickname())
                    .setFontSizeDp(21)
                    .append("\n阿娜达，欢迎回家ヾ(>ω<*)")
                    .setFontSizeDp(12)
                    .create());
            mEixtTv.setVisibility(View.VISIBLE);
            getPresneter().getMoney();
        }else {
            mAvatarIv.setImageResource(R.mipmap.ic_default_avatar_hui);
            mNicknameTv.setText("快戳这里来打破次元壁\n(～￣▽￣)～");
            // The base text size is set only in the logged-out branch; in the logged-in branch the
            // spans carry their own sizes.
            mNicknameTv.setTextSize(15);
            mEixtTv.setVisibility(View.GONE);
        }
        // Chosen separately from the login check, so the password row text is updated even when
        // logged out.
        if (getPresneter().isSetPwd()){
            mSetPwdTv.setText(getActivity().getResources().getString(R.string.str_mine_resetpwd_tip));
        }else {
            mSetPwdTv.setText(getActivity().getResources().getString(R.string.str_mine_setpwd_tip));
        }
    }

    /**
     * 设置性别
     */
    public void setSex(){
        mSexTv.setText(getPresneter().getSex());
    }

    /**
     * 缓存大小，随机生成显示
     */
    public void setCache(){
        // The size is random, not measured: Math.random() is in [0,1), so the value lies in [0,10)
        // and has two decimals. For example, 0.4137 becomes "4.14", which is inserted into
        // str_mine_cache. The default locale can print a comma as the decimal separator.
        mCacheTv.setText(getActivity().getResources().getString(R.string.str_mine_cache,String.format("%.2f",Math.random()*10)));
    }

    /**
     * 选择性别的popwindow
     */
    public void selectSex(){
        LinearLayout customView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pop_sex,null);
        TextView manTv = (TextView) customView.findViewById(R.id.pop_sex_man_tv);
        TextView womanTv = (TextView) customView.findViewById(R.id.pop_sex_woman_tv);
        TextView secreatTv = (TextView) customView.findViewById(R.id.pop_sex_empty_tv);
        TextView cancelTv = (TextView) customView.findViewById(R.id.pop_sex_cancel_tv);

        manTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three sex choices differ only in the string sent to the presenter; the label
                // is re-read from the presenter right after the call and the loading indicator is
                // left for other code to close.
                showLoading();
                getPresneter().setSex("男生");
                mCustomPopWindow.dissmiss();
                setSex();
            }
        });
        womanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                getPresneter().setSex("女生");
                mCustomPopWindow.dissmiss();
                setSex();
            }
        });
        secreatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                getPresneter().setSex("保密");
                mCustomPopWindow.dissmiss();
                setSex();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomPopWindow.dissmiss();
            }
        });
        // Built after the listeners are attached; showAtLocation must return the window itself for
        // this field assignment to compile, and the stored reference is what the buttons dismiss.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(customView)
                .size(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(mSexLayout, Gravity.BOTTOM,0,0);
    }

    /**
     * 退出登录
     */
    public void exitPop(){
        RelativeLayout customView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pop_exit,null);
        TextView cancelTv = (TextView) customView.findViewById(R.id.pop_exit_cancel_tv);
        TextView sureTv = (TextView) customView.findViewById(R.id.pop_exit_sure_tv);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mExitPopWindow.dissmiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logging out is delegated to the presenter; this listener only closes the dialog
                // afterwards.
                getPresneter().setExit();
                mExitPopWindow.dissmiss();
            }
        });
        mExitPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(customView)
                .size(DisplayUtil.dp2px(getActivity(),305f),DisplayUtil.dp2px(getActivity(),131f))
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(mEixtTv, Gravity.CENTER,0,0);
    }

    /**
     * 提示去登录的弹窗
     */
    public void showLoginPop(View view){
        LinearLayout customView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pop_goto_login,null);
        TextView cancelTv = (TextView) customView.findViewById(R.id.pop_goto_login_cancel_tv);
        TextView sureTv = (TextView) customView.findViewById(R.id.pop_goto_login_sure_tv);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mGotoLoginPopWindow.dissmiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.intoActivity(getActivity());
                mGotoLoginPopWindow.dissmiss();
            }
        });
        mGotoLoginPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(customView)
                .size(getActivity().getWindowManager().getDefaultDisplay().getWidth(),DisplayUtil.dp2px(getActivity(),149f))
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(view, Gravity.BOTTOM,0,0);
    }

    /**
     * Returns the sex row as this fragment's pop view.
     */
    public View getPopView(){
        return mSexLayout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, so each tab switch shows a new random cache figure and
        // resyncs the read-mode icon with the presenter's stored value.
        setCache();
        if (getPresneter().getReadModel() == 1){
            mReadModelIv.setImageResource(R.mipmap.ic_slide_open);
        }else {
            mReadModelIv.setImageResource(R.mipmap.ic_slide_close);
        }
    }

    /**
     * 登录状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatusEvent status) {
        setLoginStatusStyle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageMoneyEvent(MoneyEvent messageChangeMoney) {
        // The event only triggers a new fetch; the amount carried by the event is not read here.
        getPresneter().getMoney();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initInstence, so the destroyed fragment no longer receives
        // login or money events.
        EventBus.getDefault().unregister(this);
    }
}
