/*
 * Shows an invite screen with a single button whose click depends on login state: a logged-in user
 * gets the presenter's share popup, anyone else gets a bottom popup offering to open the login
 * screen. The fragment builds its own presenter and hands itself back as the view. The login check
 * runs on each click, so returning from login switches the button to sharing without rebuilding
 * the screen.
 */
package com.telbenex.zcomic.tab.invite;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.telbenex.baselibrary.baseui.BaseMvpFragment;
import com.telbenex.baselibrary.size.DisplayUtil;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.login.login.LoginActivity;

/**
 * 【邀请好友】
 * <p>
 * 逻辑：
 * 有两种状态（是否登录）
 * 1.如果未登录，点击按钮显示登录弹窗
 * 2.如果登录，点击按钮显示分享弹窗
 */
public class InviteFragment extends BaseMvpFragment<InviteFragment,InvitePresenter> {

    /**
     * Set in initView and used by initListener, so initView must run first or the listener setup
     * dereferences null.
     */
    private TextView mInviteBtnTv;
    /**
     * Holds the latest login popup; its button listeners read this field at click time, which
     * works because it is assigned before the popup is shown.
     */
    private CustomPopWindow mGotoLoginPopWindow;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    protected void initInstence() {

    }

    @Override
    protected void initView(View view) {
        mInviteBtnTv = view.findViewById(R.id.invite_friend_tv);
    }

    @Override
    protected void initListener() {
        mInviteBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked per click rather than cached, so a login made elsewhere takes effect on
                // the next tap.
                if (getPresneter().isLogin()) {
                    getPresneter().share(mInviteBtnTv);
                } else {
                    showLoginPop(mInviteBtnTv);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public InvitePresenter createPresneter() {
        return new InvitePresenter();
    }

    @Override
    public InviteFragment createView() {
        return this;
    }

    /**
     * A new popup and new listeners are built on each call, and the popup is anchored to the
     * bottom of the window holding the given view.
     */
    public void showLoginPop(View view) {
        LinearLayout mContent = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pop_goto_login, null);
        TextView popGotoLoginCancelTv = mContent.findViewById(R.id.pop_goto_login_cancel_tv);
        TextView popGotoLoginSureTv = mContent.findViewById(R.id.pop_goto_login_sure_tv);
        popGotoLoginCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGotoLoginPopWindow.dissmiss();
            }
        });
        popGotoLoginSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen opens first and the popup is then dismissed, leaving nothing
                // stale behind when the user comes back.
                LoginActivity.intoActivity(getActivity());
                mGotoLoginPopWindow.dissmiss();
            }
        });
        // Width is the full display width; height is 149 dp turned into pixels for the current
        // screen density.
        mGotoLoginPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(mContent)
                .size(getActivity().getWindowManager().getDefaultDisplay().getWidth(), DisplayUtil.dp2px(getActivity(), 149))
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create()

                .showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }
}
