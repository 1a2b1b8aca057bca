package com.telbenex.zcomic.tab.index.list;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.telbenex.baselibrary.adapter.CommonAdapter;
import com.telbenex.baselibrary.adapter.MultiItemTypeAdapter;
import com.telbenex.baselibrary.adapter.ViewHolder;
import com.telbenex.baselibrary.app.AppManager;
import com.telbenex.baselibrary.baseui.BaseMvpActivity;
import com.telbenex.baselibrary.http.HttpUtils;
import com.telbenex.baselibrary.image.ImageUtil;
import com.telbenex.baselibrary.statusbar.StatusBarUtil;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.entity.CommicListEntity;

/**
 * 更多漫画列表
 */
public class CommicListActivity extends BaseMvpActivity<CommicListActivity, CommicListPresenter> {
    private CommicListActivity context = CommicListActivity.this;
    private CommonAdapter<CommicListEntity.DataBean> adapter;
    private String selectType = "";
    private int page = 1;

    private RecyclerView mRv;
    private TextView mLoadFinishTv, mTitleTv, mHotTv, mTimeTv;
    private ImageView mLoadingIv, mBackIv;
    private RefreshLayout mRefresh;
    public static final String IS_SHOW_STATUS = "isShowStatus";
    public static final String TITLE = "title";
    public static final String ID = "zyCategoryid";
    public static final String HOT = "hot";
    public static final String TIME = "time";
    private LinearLayout mStatusLayout;
    private String id = "";
    private String name = "";

    /**
     * 获取数据类型
     */

    public static final String TYPE = "type";
    public static final int COMMIC_TYPE = 0;//漫画类型
    public static final int MODULE = 1;//模块
    public static final int COMMIC_SUBJECT = 2;//漫画专题
    public static final int TOPIC_SUBJECT = 3;//漫话主题

    private int type;

    private AnimationDrawable animationDrawable;

    @Override
    public CommicListPresenter createPresneter() {
        return new CommicListPresenter();
    }

    @Override
    public CommicListActivity createView() {
        return context;
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commic_list);
    }

    @Override
    protected void initView() {
        mTitleTv = findViewById(R.id.custom_title_title_tv);
        mHotTv = findViewById(R.id.commic_list_hot_tv);
        mTimeTv = findViewById(R.id.commic_list_time_tv);
        mStatusLayout = findViewById(R.id.commic_list_status_layout);
        mBackIv = findViewById(R.id.custom_title_back_iv);
        mRv = findViewById(R.id.commic_list_rv);
        mRefresh = findViewById(R.id.commic_list_refreshLayout);
        mLoadingIv = findViewById(R.id.commic_list_loading_iv);
        mLoadFinishTv = findViewById(R.id.commic_list_load_finish_tv);
    }

    @Override
    protected void initInstence() {
        StatusBarUtil.hideStatusBar(context);
        animationDrawable = (AnimationDrawable) mLoadingIv.getDrawable();
        mTitleTv.setText(getIntent().getStringExtra(TITLE));
        id = getIntent().getStringExtra(ID);
        type = getIntent().getIntExtra(TYPE, COMMIC_TYPE);

        setPageStyle();//显示样式

        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.setNestedScrollingEnabled(false);
        adapter = new CommonAdapter<CommicListEntity.DataBean>(context, R.layout.rv_commic_list) {
            @Override
            @RequiresApi(api = 23)
            protected void convert(ViewHolder holder, CommicListEntity.DataBean data, int position) {
                ImageUtil.getInstance()
                        .with(context)
                        .placeholderResId(R.mipmap.ic_default_list)
                        .setRoundRate(10)
                        .load(data.getImage())
                        .setImageView(holder.getView(R.id.rv_commic_list_avatar_iv));
                holder.setText(R.id.rv_commic_list_title_tv, data.getAppName());
                holder.setText(R.id.rv_commic_list_tip_tv, data.getAuthor());
                holder.setText(R.id.rv_commic_list_intro_tv, data.getRemark());
                LinearLayout labelGroup = (LinearLayout) holder.getView(R.id.rv_commic_list_chip);
                String[] ss = data.getLabelName().split(",");
                if (ss.length <= 0) return;
                ((TextView) labelGroup.getChildAt(0)).setText(ss[0]);
                if (ss.length >= 2) {
                    ((TextView) labelGroup.getChildAt(1)).setVisibility(View.VISIBLE);
                    ((TextView) labelGroup.getChildAt(1)).setText(ss[1]);
                }
                if (ss.length >= 3) {
                    int count = ss[0].length() + ss[1].length() + ss[2].length();
                    if (count <= 9) {
                        ((TextView) labelGroup.getChildAt(2)).setVisibility(View.VISIBLE);
                        ((TextView) labelGroup.getChildAt(2)).setText(ss[2]);
                    }
                }

            }
        };
        mRv.setAdapter(adapter);
        mRefresh.setEnableAutoLoadMore(false);
        mRefresh.setEnableNestedScroll(true);
    }

    @Override
    protected void initData() {
        //漫画列表
        animationDrawable.start();
        getPresneter().getCommicList(id, name, 1, selectType, type);
    }

    /**
     * 事件监听
     */
    @Override
    protected void initListener() {
        //最热选择
        mHotTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHotSelect();
                mLoadingIv.setVisibility(View.INVISIBLE);
                animationDrawable.start();
                //重新加载
                //主要是要清楚数据
                page = 1;
                mRefresh.setEnableLoadMore(true);
                mLoadFinishTv.setVisibility(View.GONE);
                adapter.clearData();
                mRv.removeAllViews();
                //发送请求
                getPresneter().getCommicList(id, name, page, selectType, type);
            }
        });
        //最新事件
        mTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTimeSelect();
                mLoadingIv.setVisibility(View.INVISIBLE);
                animationDrawable.start();
                //重新加载
                //主要是要清楚数据
                page = 1;
                mRefresh.setEnableLoadMore(true);
                mLoadFinishTv.setVisibility(View.GONE);
                adapter.clearData();
                mRv.removeAllViews();
                //发送请求
                getPresneter().getCommicList(id, name, page, selectType, type);
            }
        });
        //返回按钮
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity(context);
            }
        });
        //刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mRefresh.setEnableLoadMore(true);
                mLoadFinishTv.setVisibility(View.GONE);
                adapter.clearData();
                mRv.removeAllViews();
                getPresneter().getCommicList(id, name, page, selectType, type);
            }
        });
        //加载
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getPresneter().getCommicList(id, name, page, selectType, type);
            }
        });

        //点击监听
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                getPresneter().gotoDetail(adapter.getDatas().get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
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
        selectType = HOT;
    }

    /**
     * 设置头部最新选中
     */
    public void setTimeSelect() {
        mTimeTv.setTextColor(Color.parseColor("#ff6d63"));
        mHotTv.setTextColor(Color.parseColor("#3e3e3e"));
        selectType = TIME;
    }


    /**
     * 显示首页
     */
    public void showIndex() {
        mLoadingIv.setVisibility(View.GONE);
        animationDrawable.stop();
    }


    /**
     * 设置漫画列表
     *
     * @param data
     */
    public void setCommicListData(CommicListEntity data) {
        if (data == null) return;
        adapter.addAfterData(data.getData());
        if (data.getCount() == adapter.getDatas().size()) {
            mLoadFinishTv.setVisibility(View.VISIBLE);
            mRefresh.setEnableLoadMore(false);
        }
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        if (mRefresh != null && mRefresh.getState() != RefreshState.None) {
            mRefresh.finishRefresh(1000);
        }
    }

    /**
     * 停止加载
     */
    public void stopLoadMore() {
        if (mRefresh != null && mRefresh.getState() != RefreshState.None) {
            mRefresh.finishLoadMore();
        }
    }

    /**
     * 显示加载状态
     */
    @Override
    public void showLoading() {
        mLoadingIv.setVisibility(View.INVISIBLE);
        animationDrawable.start();
    }

    public View getPopView() {
        return mRv;
    }


    @Override
    protected void onDestroy() {
        HttpUtils.getInstance().cancelHttpByName("getCommicList");
        HttpUtils.getInstance().cancelHttpByName("getModuleList");
        HttpUtils.getInstance().cancelHttpByName("indexSubjectMore");
        HttpUtils.getInstance().cancelHttpByName("topicSubjectList");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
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
        Intent intent = new Intent(activity, CommicListActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(IS_SHOW_STATUS, isShowStatus);
        intent.putExtra(ID, zyCategoryid);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }
}
