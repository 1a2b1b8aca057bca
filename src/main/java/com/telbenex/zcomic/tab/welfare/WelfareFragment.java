/*
 * Welfare tab page with two tappable rows: one opens the invite-friend screen and the other opens
 * the video-reward screen. It loads no data, so initData and initEvent are empty and the presenter
 * is a plain BasePresenter with no subclass.
 */
package com.telbenex.zcomic.tab.welfare;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import app.mvp.BaseFragment;
import app.mvp.BasePresenter;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.tab.user.invitefirend.InviteFirendActivity;
import com.telbenex.zcomic.tab.user.video.VideoActivity;

public class WelfareFragment extends BaseFragment<WelfareFragment, BasePresenter<WelfareFragment>> {
    private ConstraintLayout mGotoInviteLayout;
    private ConstraintLayout mGotoVideoLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welfare;
    }




    @Override
    public BasePresenter<WelfareFragment> createPresneter() {
        return new BasePresenter<>();
    }

    @Override
    protected void initView(View view) {
        // These lookups must run before initListener, which sets click listeners on both layouts.
        mGotoInviteLayout = view.findViewById(R.id.welfare_invite_layout);
        mGotoVideoLayout = view.findViewById(R.id.welfare_video_layout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initListener() {
        mGotoInviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The host activity is passed as the context from which the new screen is started.
               InviteFirendActivity.intoActivity(getActivity());
            }
        });
        mGotoVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoActivity.intoActivity(getActivity());
            }
        });
    }

    @Override
    public WelfareFragment createView() {
        return this;
    }


}
