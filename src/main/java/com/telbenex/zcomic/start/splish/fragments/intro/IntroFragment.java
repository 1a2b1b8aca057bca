/*
 * First page of the intro pager, which only shows the fragment_intro layout. Every setup hook is
 * empty. It creates its own IntroPresenter through createPresneter and returns itself as the view.
 */
package com.telbenex.zcomic.start.splish.fragments.intro;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.telbenex.zcomic.R;
import app.mvp.BaseFragment;

public class IntroFragment extends BaseFragment<IntroFragment,IntroPresenter> {
    private AppCompatActivity hostActivity = (AppCompatActivity)getActivity();

    /**
     * Android needs a public no-argument constructor so it can recreate the fragment.
     */
    public IntroFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intro;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public IntroPresenter createPresneter() {
        return new IntroPresenter();
    }

    @Override
    public IntroFragment createView() {
        return this;
    }


}
