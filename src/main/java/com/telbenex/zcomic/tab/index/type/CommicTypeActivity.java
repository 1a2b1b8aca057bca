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
import com.telbenex.zcomic.model.entity.CommicTypeEntity;

import java.util.List;

/**
 * Screen listing comic categories in a three-column grid. The presenter loads the list, then calls
 * back into setTypeData and stopRefresh.
 */
public class CommicTypeActivity extends BaseMvpActivity<CommicTypeActivity, CommicTypePresenter> {

    private CommicTypeActivity context = this;
    private ImageView mBackIv;
    private TextView mTitleTv;
    private RecyclerView mRv;
    private CommonAdapter<CommicTypeEntity> mAdapter;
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
        return context;
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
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
    protected void initInstence() {
        mTitleTv.setText(getResources().getString(R.string.str_title_comic_type));
        StatusBarUtil.hideStatusBar(this);
        // Three cells per row.
        mRv.setLayoutManager(new GridLayoutManager(context,3));
        // The list's own nested scrolling is turned off here, while the refresh layout's nested
        // scrolling is turned on further down.
        mRv.setNestedScrollingEnabled(false);
        mAdapter = new CommonAdapter<CommicTypeEntity>(context,R.layout.rv_commic_type) {
            @Override
            protected void convert(ViewHolder holder, CommicTypeEntity entity, int position) {
                holder.setText(R.id.rv_commic_type_name_tv,entity.getName());
                // getIcon() is appended directly to a fixed host and port with no separator, so
                // the icon value must be a path that starts with '/'.
                ImageUtil.getInstance().with(CommicTypeActivity.this)
                        .placeholderResId(R.mipmap.ic_default_cirle)
                        .load("http://www.images.example:9000"+entity.getIcon())
                        .setImageView(((ImageView)holder.getView(R.id.rv_commic_type_avatar_iv)));
            }
        };
        mRv.setAdapter(mAdapter);
        // Only pull-to-refresh is active. Load-more is off, so each refresh reloads the whole
        // list.
        mRefresh.setEnableAutoLoadMore(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableNestedScroll(true);
    }

    @Override
    protected void initData() {
        getPresneter().getCommicTypeList();
    }

    @Override
    protected void initListener() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity();
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresneter().getCommicTypeList();
            }
        });
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes into the adapter's current data, so it is only valid for the
                // list last passed to setTypeData.
                getPresneter().gotoCommicList(mAdapter.getDatas().get(position).getName(),mAdapter.getDatas().get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void setTypeData(List<CommicTypeEntity> datas){
        // Replaces the whole list rather than appending to it.
        mAdapter.setmDatas(datas);
    }

    public void stopRefresh(){
        // mRefresh stays null until initView runs. With state None there is no refresh in
        // progress, so there is nothing to finish. Otherwise the spinner closes after 1000 ms.
        if (mRefresh != null && mRefresh.getState() != RefreshState.None){
            mRefresh.finishRefresh(1000);
        }
    }

    public View getPopView(){
        return mRv;
    }

    @Override
    protected void onDestroy() {
        // The name must match the one the type-list request was sent under. It is cancelled before
        // super so that a late response is not delivered after the screen is torn down.
        HttpUtils.getInstance().cancelHttpByName("getCommicTypeList");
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
        // Paired with MobclickAgent.onResume above so the session time gets closed.
        MobclickAgent.onPause(this);
    }
}
