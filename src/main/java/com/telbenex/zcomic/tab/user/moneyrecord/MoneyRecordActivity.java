/*
 * Paged list of the user's balance records, split into two types chosen by a pair of tabs. The
 * activity holds the shared state, current page and type, which the refresh, load-more and tab
 * listeners change before asking MoneyRecordPresenter for a page. MoneyRecordCallback then calls
 * setData, setEmptyData and the stop methods. Pages are appended to the adapter, and load-more is
 * switched off once the adapter holds as many rows as the server's count.
 */
package com.telbenex.zcomic.tab.user.moneyrecord;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.ReadRecordPage;
import app.mvp.BaseActivity;
import app.adapter.SingleTypeAdapter;
import ui.statusbar.StatusBarHelper;

/**
 * 收支详情
 */
public class MoneyRecordActivity  extends BaseActivity<MoneyRecordActivity, MoneyRecordPresenter> {
    /**
     * Package-private like page, type and the refresh views, so the listener classes in this
     * package can read and change the screen's state.
     */
    MoneyRecordActivity self = this;

    //头部返回按钮
    private ImageView backButton;

    //头部标题
    private TextView titleText;

    //刷新器
    RefreshLayout refreshLayout;


    //展示数据的列表
    RecyclerView recyclerView;

    //数据适配器
    SingleTypeAdapter<ReadRecordPage.ReadRecord> recordAdapter;

    //当前页码
    int page = 1;
    //数据类型
    String type = "0";

    //二个tab
    private TextView incomeTab;
    private TextView expenseTab;

    //空数据布局
    private LinearLayout emptyLayout;

    public static void intoActivity(FragmentActivity activity){
        Intent intent = new Intent(activity, MoneyRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        setContentView(R.layout.activity_money_record);
    }

    @Override
    protected void initData() {
        // Requests the first page of the default type; results arrive in setData or setEmptyData
        // through MoneyRecordCallback.
        getPresneter().getMoneyRecord(page, type);
    }

    @Override
    protected void initListener() {
        StatusBarHelper.hideStatusBar(self);
        titleText.setText(getResources().getString(R.string.pay_record));
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        // setData, setTypeStyle and RefreshListener all use recordAdapter, so it must be set
        // before any of them runs.
        recordAdapter = new RecordAdapter(self, R.layout.cell_read_record);
        recyclerView.setAdapter(recordAdapter);

        // Auto load-more is off, so a new page is requested only when the user pulls up and
        // LoadMoreListener fires.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableNestedScroll(true);
    }

    @Override
    public MoneyRecordPresenter createPresneter() {
        return new MoneyRecordPresenter();
    }

    @Override
    public MoneyRecordActivity createView() {
        return self;
    }

    @Override
    protected void initEvent() {
        //返回按钮
        backButton.setOnClickListener(new BackClickListener(self));

        refreshLayout.setOnRefreshListener(new RefreshListener(self));

        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(self));

        //打开收入
        incomeTab.setOnClickListener(new IncomeTabListener(self));

        //打开支出
        expenseTab.setOnClickListener(new ExpenseTabListener(self));


    }

    @Override
    protected void initView() {
        // RefreshLayout is an interface, hence the explicit cast from the found view.
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_read_time_view_all_datas);
        backButton = findViewById(R.id.head_leftbtn);
        titleText = findViewById(R.id.head_tv);
        emptyLayout = findViewById(R.id.layout_empty);
        incomeTab = findViewById(R.id.shouru);
        expenseTab = findViewById(R.id.zhichu);
    }

    /**
     * Anchor view for the retry popup that MoneyRecordCallback shows when a request fails.
     */
    public View getPopView() {
        return recyclerView;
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

    /**
     * 数据分页加载
     */
    public void setData(ReadRecordPage data) {
        // A null page is ignored and leaves the list and the load-more state unchanged.
        if (data == null) return;
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // Appends rather than replaces, so callers that restart from page 1 clear the adapter
        // first, as setTypeStyle and RefreshListener do.
        recordAdapter.addAfterData(data.getDataList());

        // Turns off load-more once the adapter holds the full count; for example, with a count of
        // 25 and 10 rows per page, it stops after the third page brings the total to 25.
        if (data.getCount() == recordAdapter.getDatas().size()) refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Called when the server reports no data; it hides the list and blocks load-more until a
     * refresh or a tab switch turns it back on.
     */
    public void setEmptyData() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 调整选中状态
     */
    public void setTypeStyle() {
        // Type "0" highlights incomeTab; any other value selects the expenseTab styling.
        if (type.equals("0")) {
            //选中收入
            incomeTab.setBackground(getResources().getDrawable(R.drawable.money_record_type_bg));
            incomeTab.setTextColor(Color.WHITE);

            expenseTab.setBackground(null);
            expenseTab.setTextColor(Color.parseColor("#454545"));
        } else {
            //选中支出
            incomeTab.setBackground(null);
            incomeTab.setTextColor(Color.parseColor("#454545"));

            expenseTab.setTextColor(Color.WHITE);
            expenseTab.setBackground(getResources().getDrawable(R.drawable.money_record_type_bg));
        }

        // Clearing the rows and resetting page before the request keeps the new type's first page
        // from being appended to the old list.
        recordAdapter.clearData();
        recyclerView.removeAllViews();
        //切换类型后从第一页重新加载
        page = 1;
        // Turned back on because an earlier full or empty result may have switched load-more off.
        refreshLayout.setEnableLoadMore(true);
        getPresneter().getMoneyRecord(page, type);
    }

    /**
     * 停止加载更多
     */
    public void stopLoadMore() {
        // Both stop methods run after each request and when the network is down; they return early
        // when the layout is idle, so a load not started by a gesture doesn't call finish.
        if (refreshLayout == null) return;
        if (refreshLayout.getState() == RefreshState.None) return;
        refreshLayout.finishLoadMore();
    }

    /**
     * 停止数据刷新
     */
    public void stopRefresh() {
        if (refreshLayout == null) return;
        if (refreshLayout.getState() == RefreshState.None) return;
        // finishRefresh takes a delay in milliseconds, so the refresh header closes 1000 ms after
        // the response.
        refreshLayout.finishRefresh(1000);
    }

}
