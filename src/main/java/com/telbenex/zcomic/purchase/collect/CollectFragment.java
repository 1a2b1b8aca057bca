/*
 * Shows the signed-in user's collected comics in a three-column grid with pull-to-refresh, or a
 * login prompt when no one is signed in. setIsLoginShow chooses between the two and, when logged
 * in, asks the presenter for the server list, which arrives in setCollectionData. initListener
 * creates the adapter that initData attaches listeners to, so it must run first. EventBus events
 * re-run the login check after login or collection changes, and a ComicBase event rebuilds the
 * grid from the local store.
 */
package com.telbenex.zcomic.purchase.collect;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.SingleTypeAdapter;
import app.mvp.BaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.AdapterFactory;
import com.telbenex.zcomic.model.MemberCollection;
import com.telbenex.zcomic.model.base.ComicBase;
import com.telbenex.zcomic.model.base.LoginStatusEvent;
import com.telbenex.zcomic.model.base.CollectionState;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectFragment extends BaseFragment<CollectFragment, CollectPresenter> {
    SingleTypeAdapter<MemberCollection> adapter;

    private LinearLayout loginLayout;
    private TextView loginButton;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    /**
     * finishRefresh(1000) closes the refresh header after a 1000-millisecond delay.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh(1000);
    }

    @Override
    protected void initListener() {
        // Pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        // Refresh stays disabled until setIsLoginShow finds a logged-in user.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        // The grid has three columns, and the trailing add entry takes a cell like any comic.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new AdapterFactory().getCollectionAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initData() {
        loginButton.setOnClickListener(new CollectLoginListener(this));

        adapter.setOnItemClickListener(new CollectItemClickListener(this));

        refreshLayout.setOnRefreshListener(new CollectRefreshListener(this));
    }

    @Override
    protected void initEvent() {
        // The first login check; when a user is logged in, it also sends the first server request.
        setIsLoginShow();

    }

    @Override
    protected void initView(View view) {
        loginLayout = (LinearLayout) view.findViewById(R.id.login_lay);
        loginButton = (TextView) view.findViewById(R.id.login_b);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_v);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.pullview);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public CollectPresenter createPresneter() {
        return new CollectPresenter();
    }

    @Override
    public CollectFragment createView() {
        return this;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatusEvent event) {
        setIsLoginShow();
    }

    /**
     * Collecting or uncollecting a comic posts this; the grid is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectionState event) {
        setIsLoginShow();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ComicBase event) {
        // Unlike BuyFragment, this reloads from the local store without checking login first.
        getPresneter().getCollectionLocal();
    }

    /**
     * Appends to the list it is given, so a list of n comics becomes n+1 items with the add entry
     * last. An empty list still shows that single entry.
     */
    public void setCollectionData(List<MemberCollection> entity) {
        // trailing "add" entry that leads to the comic index tab
        MemberCollection member = new MemberCollection();
        member.setAdd(true);
        entity.add(member);
        // Clearing first leaves no stale cells from the previous result.
        recyclerView.removeAllViews();
        adapter.clearData();
        adapter.setmDatas(entity);
    }

    /**
     * Unlike the purchased list, there is no empty layout here, because the grid always holds at
     * least the add entry.
     */
    public void setIsLoginShow() {
        if (getPresneter().isLogin()) {
            loginLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            getPresneter().getCollection();
        } else {
            loginLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * Anchor view for the pay popup that CollectDataCallback.fail shows.
     */
    public View getPopView() {
        return recyclerView;
    }
}
