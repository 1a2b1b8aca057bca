/*
 * Paged list of invite records, each showing a date and a phone number. page starts at 1 and
 * initData requests it. The load-more listener advances page, and the refresh listener resets it
 * to 1 after clearing the adapter. The presenter's callback either appends a page through setData
 * or calls setEmptyData, then ends the spinners through stopLoadMore and stopRefresh. Load-more is
 * switched off once the adapter holds the server's count of rows, and refresh switches it back on.
 * Destroying the screen cancels requests registered as "inviteRecord".
 */
package com.telbenex.zcomic.tab.user.invitefirendrecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.SingleTypeAdapter;
import app.mvp.BaseActivity;
import app.net.ApiClient;
import ui.statusbar.StatusBarHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.PhoneRecordPage;

public class InviteFirendRecordActivity extends
        BaseActivity<InviteFirendRecordActivity, InviteRecordPresenter> {
    InviteFirendRecordActivity self = this;
    private TextView titleView;
    private ImageView backButton;
    private LinearLayout emptyLayout;

    /**
     * These three are package-visible so the listener classes can clear, reset and re-enable them.
     */
    SingleTypeAdapter<PhoneRecordPage.PhoneRecord> adapter;
    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    /**
     * One-based number of the last page requested; the listeners change it, and the presenter
     * rolls it back when offline.
     */
    int page = 1;

    public static void intoActivity(FragmentActivity activity) {
        Intent intent = new Intent(activity, InviteFirendRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle bundle) {
        setContentView(R.layout.activity_invite_firend_record);
    }

    @Override
    protected void initData() {
        getPresneter().getInviteRecord(page);
    }

    @Override
    protected void initListener() {
        StatusBarHelper.hideStatusBar(self);
        titleView.setText(getResources().getString(R.string.text_invite_firend_record));
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        // setData appends to this adapter, so it must exist before the first page arrives.
        adapter = new InviteRecordAdapter(this, self, R.layout.item_phone_record);
        recyclerView.setAdapter(adapter);

        // With auto load-more off, the next page is fetched only by an explicit pull-up.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableNestedScroll(true);
    }

    @Override
    public InviteRecordPresenter createPresneter() {
        return new InviteRecordPresenter();
    }

    @Override
    public InviteFirendRecordActivity createView() {
        return self;
    }

    @Override
    protected void initEvent() {
        backButton.setOnClickListener(new InviteRecordBackListener(this));
        refreshLayout.setOnRefreshListener(new InviteRecordRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new InviteRecordLoadMoreListener(this));
    }

    @Override
    protected void initView() {
        refreshLayout = (RefreshLayout) findViewById(R.id.Monitor_RecyclerView_layout);
        recyclerView = (RecyclerView) findViewById(R.id.Monitor_RecyclerView);
        backButton = (ImageView) findViewById(R.id.back_button);
        titleView = (TextView) findViewById(R.id.title_view);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
    }

    public View getPopView() {
        return recyclerView;
    }

    @Override
    protected void onDestroy() {
        ApiClient.getInstance().cancelHttpByName("inviteRecord");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void setData(PhoneRecordPage inviteRecord) {
        if (inviteRecord == null)
            return;

        // A page with data undoes an earlier setEmptyData.
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        adapter.addAfterData(inviteRecord.getDataList());
        // Example: with a count of 25 and pages of 10, the adapter holds 25 rows after page 3
        // arrives, so load-more is disabled. The test is exact equality against everything
        // appended so far.
        if (inviteRecord.getCount() == adapter.getDatas().size()) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    public void setEmptyData() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        refreshLayout.setEnableLoadMore(false);
    }

    public void stopLoadMore() {
        // Skipped before initView has assigned the layout, or when the layout is already idle.
        if (this.refreshLayout != null && this.refreshLayout.getState() != RefreshState.None)
            this.refreshLayout.finishLoadMore();

    }

    public void stopRefresh() {
        if (this.refreshLayout != null && this.refreshLayout.getState() != RefreshState.None) {
            // The refresh animation ends after a 1000 ms delay.
            this.refreshLayout.finishRefresh(1000);
        }
    }
}
