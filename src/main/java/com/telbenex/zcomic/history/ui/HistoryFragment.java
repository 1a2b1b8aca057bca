/*
 * Shows the reading history list, or an empty-state layout when there is nothing to show. The
 * hooks find the views, set up pull-to-refresh and the adapter, attach the click and refresh
 * listeners, then ask the presenter for history. The presenter answers by calling setHistoryData
 * and stopRefresh back on this fragment. While registered, between initListener and onDestroy,
 * EventBus messages about comics or login trigger a local reload or a full reload.
 */
package com.telbenex.zcomic.history.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.adapter.SingleTypeAdapter;
import app.mvp.BaseFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.AdapterFactory;
import com.telbenex.zcomic.model.ComicHistory;
import com.telbenex.zcomic.model.base.ComicBase;
import com.telbenex.zcomic.model.base.LoginStatusEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryFragment extends BaseFragment<HistoryFragment, HistoryPresenter> {

    private RefreshLayout refreshLayout;

    private RecyclerView historyList;

    /**
     * Package-visible so that HistoryItemClickListener can read the item at a clicked position.
     */
    SingleTypeAdapter<ComicHistory> adapter;

    private LinearLayout emptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void initView(View view) {
        historyList = view.findViewById(R.id.historyList);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        refreshLayout = view.findViewById(R.id.refreshLayout);
    }

    @Override
    protected void initListener() {
        // This registration is balanced by unregister in onDestroy, and the two onMessageEvent
        // subscribers receive events only in between.
        EventBus.getDefault().register(this);

        refreshLayout.setEnableAutoLoadMore(false);//关闭自动加载功能
        refreshLayout.setEnableLoadMore(false);//关闭加载更多功能
        refreshLayout.setEnableRefresh(true);//开启刷新功能
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // initData depends on this adapter, since it attaches the item click listener to it, so
        // initListener has to run first.
        adapter = new AdapterFactory().getBuyAdapter(getActivity(), this);
        historyList.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new HistoryItemClickListener(this));
        refreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));
    }

    @Override
    protected void initEvent() {
        // Runs the first load, which goes to the local database or the server depending on login
        // status.
        getPresneter().getHistory();
    }

    @Override
    public HistoryPresenter createPresneter() {
        return new HistoryPresenter();
    }

    @Override
    public HistoryFragment createView() {
        return this;
    }

    public void stopRefresh() {
        // Ends the refresh animation after a 1000 ms delay rather than at once.
        refreshLayout.finishRefresh(1*1000);
    }



    public void setHistoryData(List<ComicHistory> list){
        // Old rows are dropped before new data is set, so a repeated call replaces the list
        // instead of appending to it. Example: null or an empty list leaves the adapter empty and
        // shows emptyLayout in place of the list.
        historyList.removeAllViews();
        adapter.clearData();
        if(list != null && list.size()> 0){
            emptyLayout.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
            adapter.setmDatas(list);
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Anchor view that HistoryLoadCallback uses to place its failure popup.
     */
    public View getPopView() {
        return historyList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ComicBase event) {
        getPresneter().refreshLocalData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatusEvent event) {
        getPresneter().getHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
