/*
 * Last page of the intro pager. It inflates fragment_start, finds the start button in initView
 * and, in initData, attaches a GotoNextClickListener that passes the tap to StartPresenter.
 * Navigation itself lives in the presenter, which reaches the host activity through the fragment.
 */
package com.telbenex.zcomic.start.splish.fragments.start;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.telbenex.zcomic.R;
import app.mvp.BaseFragment;

public class StartFragment extends BaseFragment<StartFragment,StartPresenter> {
    private AppCompatActivity hostActivity = (AppCompatActivity) getActivity();
    private TextView startButton;

    public StartFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView(View view) {
        // Looked up in the inflated view passed in, not through the host activity.
        startButton = (TextView) view.findViewById(R.id.start_fragment_go_bt);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Relies on initView having set startButton already; otherwise this call would hit a null
        // reference.
        startButton.setOnClickListener(new GotoNextClickListener(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public StartPresenter createPresneter() {
        return new StartPresenter();
    }

    @Override
    public StartFragment createView() {
        return this;
    }


}
