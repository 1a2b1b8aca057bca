/*
 * Shows a paged list of comics for the category and list type passed in the Intent, with an
 * optional hot/time sort header and a banner ad. The overridden hooks split setup. readArguments
 * sets the layout. initView finds the views, and initListener reads the extras and builds the
 * adapter, refresh layout and banner. initData requests the first page, and initEvent attaches the
 * click, refresh and load-more listeners. initData and initEvent use the animation and adapter
 * created in initListener, so that hook has to come before them. Each page the presenter returns
 * is appended by setCommicListData, which turns load-more off once the list holds the server's
 * full count.
 */
package com.telbenex.zcomic.tab.index.list;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.kuaiyou.loader.AdViewBannerManager;
import com.umeng.analytics.MobclickAgent;
import app.mvp.BaseActivity;
import app.net.ApiClient;
import ui.statusbar.StatusBarHelper;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.PagedResult;

/**
 * 更多漫画列表
 */
public class CommicListActivity extends BaseActivity<CommicListActivity, CommicListPresenter> {
    /**
     * This activity, returned as the view by createView and passed wherever the code needs a
     * Context or activity.
     */
    CommicListActivity activity = CommicListActivity.this;
    CommicListAdapter adapter;
    /**
     * Sort key sent with the list request: empty until setHotSelect or setTimeSelect sets it to
     * HOT or TIME.
     */
    String sortType = "";
    int page = 1;

    RecyclerView recyclerView;
    TextView endText;
    private TextView mTitleTv, mHotTv, mTimeTv;
    ImageView loadingImage;
    private ImageView mBackIv;
    RefreshLayout refreshLayout;
    public static final String IS_SHOW_STATUS = "isShowStatus";
    public static final String TITLE = "title";
    public static final String ID = "zyCategoryid";
    public static final String HOT = "hot";
    public static final String TIME = "time";
    private LinearLayout mStatusLayout;
    String categoryId = "";
    String subjectId = "";

    /**
     * 获取数据类型
     */

    public static final String TYPE = "type";
    /**
     * Values of the TYPE extra that pick which list the presenter loads; COMMIC_TYPE is used when
     * the extra is absent.
     */
    public static final int COMMIC_TYPE = 0;//漫画类型
    public static final int MODULE = 1;//模块
    public static final int COMMIC_SUBJECT = 2;//漫画专题
    public static final int TOPIC_SUBJECT = 3;//漫话主题

    int type;

    AnimationDrawable loadingAnimation;
    AdViewBannerManager bannerAd;
    ViewGroup adContainer;

    @Override
    public CommicListPresenter createPresneter() {
        return new CommicListPresenter();
    }

    @Override
    public CommicListActivity createView() {
        return activity;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // The layout has to be set before initView runs its findViewById calls, or they find
        // nothing.
        setContentView(R.layout.activity_commic_list);
    }

    @Override
    protected void initView() {
        mTitleTv = findViewById(R.id.custom_title_title_tv);
        mHotTv = findViewById(R.id.commic_list_hot_tv);
        mTimeTv = findViewById(R.id.commic_list_time_tv);
        mStatusLayout = findViewById(R.id.commic_list_status_layout);
        mBackIv = findViewById(R.id.custom_title_back_iv);
        recyclerView = findViewById(R.id.commic_list_rv);
        refreshLayout = findViewById(R.id.commic_list_refreshLayout);
        loadingImage = findViewById(R.id.commic_list_loading_iv);
        endText = findViewById(R.id.commic_list_load_finish_tv);
        adContainer = findViewById(R.id.ad_container);
    }

    @Override
    protected void initListener() {
        StatusBarHelper.hideStatusBar(activity);
        // The loading image's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        mTitleTv.setText(getIntent().getStringExtra(TITLE));
        categoryId = getIntent().getStringExtra(ID);
        type = getIntent().getIntExtra(TYPE, COMMIC_TYPE);

        // Run before the first request so that, when the header is shown, sortType is already HOT;
        // with the header hidden sortType stays empty.
        setPageStyle();//显示样式

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CommicListAdapter(this, activity, R.layout.rv_commic_list);
        recyclerView.setAdapter(adapter);
        // Load-more fires only when the user pulls, not automatically when the list end is
        // reached.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableNestedScroll(true);
        bannerAd = new AdViewBannerManager(activity, "YOUR_ADVIEW_APP_ID", "YOUR_ADVIEW_BANNER_POS_ID", true);
        bannerAd.setOnAdViewListener(new BannerAdListener(this));
        adContainer.addView(bannerAd.getAdViewLayout());
    }

    @Override
    protected void initData() {
        //漫画列表
        loadingAnimation.start();
        // The first request always asks for page 1, with the sort chosen by setPageStyle.
        getPresneter().getCommicList(categoryId, subjectId, 1, sortType, type);
    }

    /**
     * 事件监听
     */
    @Override
    protected void initEvent() {
        //最热选择
        mHotTv.setOnClickListener(new HotSortClickListener(this));
        //最新事件
        mTimeTv.setOnClickListener(new TimeSortClickListener(this));
        //返回按钮
        mBackIv.setOnClickListener(new BackClickListener(this));
        //刷新
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        //加载
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));

        //点击监听
        adapter.setOnItemClickListener(new ItemClickListener(this));
    }


    /**
     * 设置界面的样式
     */
    public void setPageStyle() {
        if (getIntent().getBooleanExtra(IS_SHOW_STATUS, false)) {
            mStatusLayout.setVisibility(View.VISIBLE);
            setHotSelect();
        } else {
            mStatusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置头部最热选中
     */
    public void setHotSelect() {
        mHotTv.setTextColor(Color.parseColor("#ff6d63"));
        mTimeTv.setTextColor(Color.parseColor("#3e3e3e"));
        sortType = HOT;
    }

    /**
     * 设置头部最新选中
     */
    public void setTimeSelect() {
        mTimeTv.setTextColor(Color.parseColor("#ff6d63"));
        mHotTv.setTextColor(Color.parseColor("#3e3e3e"));
        sortType = TIME;
    }


    /**
     * 显示首页
     */
    public void showIndex() {
        loadingImage.setVisibility(View.GONE);
        loadingAnimation.stop();
    }


    /**
     * 设置漫画列表
     *
     * @param data
     */
    public void setCommicListData(PagedResult data) {
        // A null result is ignored, leaving the list and load-more state as they were.
        if (data == null) return;
        adapter.addAfterData(data.getData());
        // Load-more is switched off and the end text shown once the item count held equals the
        // server's total, for example a count of 40 after two pages of 20; a list still short of
        // the total keeps load-more on.
        if (data.getCount() == adapter.getDatas().size()) {
            endText.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        // Finishes only while the layout is refreshing or loading, so calls while idle do nothing;
        // the refresh finish is delayed by 1000 ms.
        if (refreshLayout != null && refreshLayout.getState() != RefreshState.None) {
            refreshLayout.finishRefresh(1000);
        }
    }

    /**
     * 停止加载
     */
    public void stopLoadMore() {
        if (refreshLayout != null && refreshLayout.getState() != RefreshState.None) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 显示加载状态
     */
    @Override
    public void showLoading() {
        loadingImage.setVisibility(View.VISIBLE);
        loadingAnimation.start();
    }

    /**
     * Returns the list as the view that pops are anchored to.
     */
    public View getPopView() {
        return recyclerView;
    }


    @Override
    protected void onDestroy() {
        // Asks ApiClient to cancel requests under these four names before the activity is torn
        // down.
        ApiClient.getInstance().cancelHttpByName("getCommicList");
        ApiClient.getInstance().cancelHttpByName("getModuleList");
        ApiClient.getInstance().cancelHttpByName("indexSubjectMore");
        ApiClient.getInstance().cancelHttpByName("topicSubjectList");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking is paired: onResume here and onPause in onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 界面跳转
     *
     * @param activity
     * @param title
     * @param isShowStatus
     * @param zyCategoryid
     * @param type
     */
    public static void intoActivity(FragmentActivity activity, String title, boolean isShowStatus, String zyCategoryid, int type) {
        // Packs the title, header flag, category id and type under the keys that initListener and
        // setPageStyle read back.
        Intent intent = new Intent(activity, CommicListActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(IS_SHOW_STATUS, isShowStatus);
        intent.putExtra(ID, zyCategoryid);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }
}
