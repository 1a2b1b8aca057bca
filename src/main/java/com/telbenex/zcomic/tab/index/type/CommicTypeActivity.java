/*
 * Shows a three-column grid of comic categories with pull-down refresh. The presenter fetches the
 * category list when initData runs and hands the result back through setTypeData; stopRefresh ends
 * the refresh animation. The back button, pull-to-refresh and item clicks are handled by separate
 * listener classes that receive this activity. onDestroy cancels the HTTP request registered under
 * the name "getCommicTypeList".
 */
package com.telbenex.zcomic.tab.index.type;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.umeng.analytics.MobclickAgent;
import app.mvp.BaseActivity;
import app.net.ApiClient;
import ui.statusbar.StatusBarHelper;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.AppInfo;

import java.util.List;

public class CommicTypeActivity extends BaseActivity<CommicTypeActivity, CommicTypePresenter> {

    /**
     * Alias of this, returned as the MVP view and passed to the grid layout manager and adapter.
     */
    CommicTypeActivity self = this;
    private ImageView mBackIv;
    private TextView mTitleTv;
    private RecyclerView mRv;
    CommicTypeAdapter adapter;
    private RefreshLayout mRefresh;

    public static void intoActivity(FragmentActivity activity){
        activity.startActivity(new Intent(activity,CommicTypeActivity.class));
    }

    @Override
    public CommicTypePresenter createPresneter() {
        return new CommicTypePresenter();
    }

    @Override
    public CommicTypeActivity createView() {
        return self;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // The layout is inflated here, so this must run before initView; without it, findViewById
        // returns null.
        setContentView(R.layout.activity_commic_type);
    }

    @Override
    protected void initView() {
        mBackIv = (ImageView) findViewById(R.id.custom_title_back_iv);
        mTitleTv = (TextView) findViewById(R.id.custom_title_title_tv);
        mRv = (RecyclerView)findViewById(R.id.commic_type_rv);
        mRefresh = (RefreshLayout) findViewById(R.id.commic_type_refreshLayout);
    }

    @Override
    protected void initListener() {
        mTitleTv.setText(getResources().getString(R.string.str_title_comic_type));
        StatusBarHelper.hideStatusBar(this);
        // Three categories per row.
        mRv.setLayoutManager(new GridLayoutManager(self,3));
        mRv.setNestedScrollingEnabled(false);
        // The adapter is created here, so initEvent, which sets its item-click listener, must run
        // after this method.
        adapter = new CommicTypeAdapter(this, self, R.layout.item_type);
        mRv.setAdapter(adapter);
        // Paging is turned off, so pull-down refresh is the only gesture the layout reacts to.
        mRefresh.setEnableAutoLoadMore(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableNestedScroll(true);
    }

    @Override
    protected void initData() {
        getPresneter().getCommicTypeList();
    }

    @Override
    protected void initEvent() {
        mBackIv.setOnClickListener(new CommicTypeBackListener(this));
        mRefresh.setOnRefreshListener(new CommicTypeRefreshListener(this));
        adapter.setOnItemClickListener(new CommicTypeItemClickListener(this));
    }

    public void setTypeData(List<AppInfo> datas){
        adapter.setmDatas(datas);
    }

    public void stopRefresh(){
        // Refresh is finished only while a refresh state is active, so a call made when nothing is
        // refreshing does nothing; the 1000 delays the finish by one second.
        if (mRefresh != null && mRefresh.getState() != RefreshState.None){
            mRefresh.finishRefresh(1000);
        }
    }

    public View getPopView(){
        return mRv;
    }

    @Override
    protected void onDestroy() {
        // The name passed here must match the one used for the presenter's list request, or the
        // pending call is not cancelled.
        ApiClient.getInstance().cancelHttpByName("getCommicTypeList");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call so the time between the two is counted.
        MobclickAgent.onPause(this);
    }
}
