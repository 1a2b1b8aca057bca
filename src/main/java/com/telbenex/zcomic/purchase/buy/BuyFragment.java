/*
 * Shows the signed-in user's purchased comics as a vertical list with pull-to-refresh, or a login
 * prompt when no one is signed in. setIsLoginShow chooses between the two and, when logged in,
 * asks the presenter for the server list, which comes back through setBuyData. EventBus events
 * re-run that check after login changes or purchases. A ComicBase event instead reloads the list
 * from the local store.
 */
package com.telbenex.zcomic.purchase.buy;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.SingleTypeAdapter;
import app.mvp.BaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.AdapterFactory;
import com.telbenex.zcomic.model.ComicHistory;
import com.telbenex.zcomic.model.base.ComicBase;
import com.telbenex.zcomic.model.base.LoginStatusEvent;
import com.telbenex.zcomic.model.base.MoneyEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyFragment extends BaseFragment<BuyFragment, BuyPresenter> {
    SingleTypeAdapter<ComicHistory> adapter;

    private LinearLayout loginLayout;
    private TextView loginButton;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private LinearLayout emptyLayout;

    /**
     * Called when a request ends or cannot start; finishRefresh(1000) closes the refresh header
     * after a delay of 1000 milliseconds.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh(1000);
    }

    @Override
    protected void initListener() {
        // Registers the three onMessageEvent handlers; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh stays off until setIsLoginShow finds a logged-in user.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created here, so initData, which attaches the item click listener to it,
        // must run after this method.
        adapter = new AdapterFactory().getBuyAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initData() {
        loginButton.setOnClickListener(new BuyLoginListener(this));

        adapter.setOnItemClickListener(new BuyItemClickListener(this));

        refreshLayout.setOnRefreshListener(new BuyRefreshListener(this));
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
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_lay);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.pullview);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy;
    }

    @Override
    public BuyPresenter createPresneter() {
        return new BuyPresenter();
    }

    @Override
    public BuyFragment createView() {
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
     * A purchase (detail or reader) posts this; the list is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MoneyEvent event) {
        setIsLoginShow();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ComicBase event) {
        // Reloads from the local store only when a user is logged in; otherwise the login layout
        // stays shown.
        if (getPresneter().isLogin()) {
            getPresneter().getBuyLocal();
        }
    }

    public void setBuyData(List<ComicHistory> entity) {
        // Old rows are cleared before new ones are set, so a shorter result keeps no stale items.
        recyclerView.removeAllViews();
        adapter.clearData();
        // A null or empty list shows the empty layout and hides the list view.
        if (entity != null && entity.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setmDatas(entity);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * A logged-in user always gets a fresh server request. Whether the list or the empty layout
     * shows is left to setBuyData once the result arrives.
     */
    public void setIsLoginShow() {
        if (getPresneter().isLogin()) {
            loginLayout.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(true);
            getPresneter().getBuy();
        } else {
            loginLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * Anchor view over which BuyDataCallback.fail shows the pay popup.
     */
    public View getPopView() {
        return recyclerView;
    }

}
