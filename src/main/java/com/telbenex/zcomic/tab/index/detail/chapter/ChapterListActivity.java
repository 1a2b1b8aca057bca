/*
 * Shows a comic's chapter list as a four-column grid, with a toggle between the list's given order
 * and its reverse, plus bottom pop-ups for paying for a chapter and for logging in. The comic
 * arrives as a serialized intent extra and is read in initListener, which also builds the adapter
 * that refreshData, changeSort, showPayPop and payFinish all use. refreshData merges the newest
 * reading history into the comic and then rebuilds the adapter list in the current order. Login,
 * data-change, progress and pay events from EventBus trigger either a refresh or a reload of the
 * comic detail through the presenter.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.umeng.analytics.MobclickAgent;
import app.adapter.SingleTypeAdapter;
import app.mvp.BaseActivity;
import app.net.ApiClient;
import com.telbenex.baselibrary.size.DisplayUtil;
import ui.statusbar.StatusBarHelper;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.AdapterFactory;
import com.telbenex.zcomic.model.ComicDetail;
import com.telbenex.zcomic.model.base.LoginStatusEvent;
import com.telbenex.zcomic.model.base.ChangeSortEvent;
import com.telbenex.zcomic.model.base.DataChangeEvent;
import com.telbenex.zcomic.model.base.PayRefreshEvent;
import com.telbenex.zcomic.model.base.ReadProgress;
import com.telbenex.zcomic.model.entity.greendao.HistoryEntity;
import com.telbenex.zcomic.tab.index.page.ReadActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChapterListActivity extends BaseActivity<ChapterListActivity,ChapterPresenter> {

    public static final String CHAPTER = "chapter";/**漫画详情*/
    public static final String IS_SORT = "isSort";/**目录排序*/
    public static final String PAY_FINISH = "payFinish";/**是否支付完成*/
    /**
     * Holds the same instance as self; it is passed wherever a Context or the view itself is
     * needed.
     */
    private ChapterListActivity context = this;
    ChapterListActivity self = this;

    private TextView mStatusTv, mLastChapterTv, mSortTv;
    private LinearLayout mCloseLayout, mSortLayout;
    private ImageView mSortIv;
    private RecyclerView mRv;
    SingleTypeAdapter<ComicDetail.ComicSection> chapterAdapter;

    /**
     * Always sends the sort flag, so the false default used in initListener only applies to
     * intents built some other way.
     */
    public static void intoActivity(FragmentActivity context, ComicDetail bean, boolean sort){
        Intent intent = new Intent(context,ChapterListActivity.class);
        intent.putExtra(ChapterListActivity.CHAPTER,bean);
        intent.putExtra("isSort",sort);
        context.startActivity(intent);
    }

    ComicDetail comicDetail;
    private boolean isSort = true;

    @Override
    public ChapterPresenter createPresneter() {
        return new ChapterPresenter();
    }

    @Override
    public ChapterListActivity createView() {
        return context;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chapter_list);
    }

    @Override
    protected void initView() {
        mStatusTv = findViewById(R.id.chapter_status_tv);
        mLastChapterTv = findViewById(R.id.chapter_last_tv);
        mSortTv = findViewById(R.id.chapter_sort_tv);
        mCloseLayout = findViewById(R.id.chapter_close_layout);
        mSortLayout = findViewById(R.id.chapter_sort_layout);
        mSortIv = findViewById(R.id.chapter_sort_iv);
        mRv = findViewById(R.id.chapter_rv);
    }

    @Override
    protected void initListener() {
        StatusBarHelper.hideStatusBar(context);
        EventBus.getDefault().register(context);
        // Both extras are read here rather than in readArguments, so comicDetail is null until
        // initListener has run; refreshData and every event handler dereference it.
        comicDetail = (ComicDetail) getIntent().getSerializableExtra(CHAPTER);
        isSort = getIntent().getBooleanExtra(IS_SORT, false);

        mStatusTv.setText(comicDetail.getProgress());/**更新状态*/
        // Shows the total number of sections, for example 12 sections gives "更新至12话"; with four
        // columns that fills three grid rows.
        mLastChapterTv.setText("更新至" + comicDetail.getSectionList().size() + "话");/**总共多少话*/
        mRv.setLayoutManager(new GridLayoutManager(context, 4));
        mRv.setNestedScrollingEnabled(false);
        chapterAdapter = new AdapterFactory().getDetailChapter(context, false);
        mRv.setAdapter(chapterAdapter);
    }

    @Override
    protected void initData() {
        // Relies on initListener having already set comicDetail and chapterAdapter, because
        // refreshData uses both.
        refreshData();
    }

    @Override
    protected void initEvent() {
        mCloseLayout.setOnClickListener(new ChapterBackClickListener(this));
        mSortLayout.setOnClickListener(new ChapterSortClickListener(this));
        chapterAdapter.setOnItemClickListener(new ChapterItemClickListener(this));
    }

    /**
     * 改变正序/倒序
     */
    public void changeSort() {
        // Works on a copy so that Collections.reverse below never reorders the section list held
        // by comicDetail, which refreshData copies again later.
        List<ComicDetail.ComicSection> mDatas = new ArrayList<>();
        mDatas.addAll(comicDetail.getSectionList());
        // isSort true means the adapter shows the list in its given order, and the label then
        // names the reversed order as the next choice.
        if (!isSort) {//当前是倒序，改为正序，改变UI
            isSort = true;
            mSortIv.setImageResource(R.mipmap.ic_chapter_desc);
            mSortTv.setText("倒序");
            chapterAdapter.setmDatas(mDatas);
        }else{
            isSort = false;
            mSortIv.setImageResource(R.mipmap.ic_chapter_sort);
            mSortTv.setText("正序");
            Collections.reverse(mDatas);
            chapterAdapter.setmDatas(mDatas);
        }
    }

    /**
     * 设置漫画状态
     * @param status
     */
    public void setStatus(String status){
        mStatusTv.setText(status);
    }

    CustomPopWindow payPop;
    /**
     * 展示支付
     * @param view
     */
    public void showPayPop(View view, final int position){
        ConstraintLayout mPayLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.pop_pay, null);
        TextView mGotoVideo = mPayLayout.findViewById(R.id.pop_pay_goto_video_btn);
        TextView mGotoShare = mPayLayout.findViewById(R.id.pop_pay_goto_share_btn);
        TextView mGotoPay = mPayLayout.findViewById(R.id.pop_pay_goto_pay_btn);
        TextView mPayMoney = mPayLayout.findViewById(R.id.pop_pay_money);
        TextView mChapter = mPayLayout.findViewById(R.id.pop_pay_chapter_title);
        // position indexes the adapter's current list, which may be reversed; for a reversed list
        // of 10 chapters, position 0 titles the pop-up with the last chapter's sort number.
        mChapter.setText("第" + chapterAdapter.getDatas().get(position).getSort() + "话");
        mGotoVideo.setOnClickListener(new ChapterWatchVideoClickListener(this, position));
        mGotoShare.setOnClickListener(new ChapterShareClickListener(this, mGotoShare));
        mGotoPay.setOnClickListener(new ChapterPayClickListener(this, position));
        mPayMoney.setText("萝贝余额：" + getPresneter().getMoney());
        TextView mZiDong = mPayLayout.findViewById(R.id.pop_pay_zidong);
        // The read mode is switched on each time the pop-up opens, before the auto-mode control
        // can change it.
        getPresneter().setReadModel(true);
        mZiDong.setOnClickListener(new ChapterReadModeClickListener(this, mZiDong));
        // The pop-up spans the full screen width and is 326dp tall, anchored to the bottom of the
        // given view; keeping it in payPop lets finishPay dismiss it later.
        payPop = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(mPayLayout)
                .size(getWindowManager().getDefaultDisplay().getWidth(), DisplayUtil.dp2px(context, 326))
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
    CustomPopWindow loginPop;
    /**
     * 显示登录
     */
    public void showLoginPop(View view) {
        LinearLayout mPayLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_goto_login, null);
        TextView mCancelTv = mPayLayout.findViewById(R.id.pop_goto_login_cancel_tv);
        TextView mSureTv = mPayLayout.findViewById(R.id.pop_goto_login_sure_tv);
        mCancelTv.setOnClickListener(new ChapterDismissPopClickListener(this));
        mSureTv.setOnClickListener(new ChapterLoginClickListener(this));
        // Kept in loginPop so the cancel and login listeners can reach it; the pop-up is 149dp
        // tall and full width.
        loginPop = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(mPayLayout)
                .size(getWindowManager().getDefaultDisplay().getWidth(), DisplayUtil.dp2px(context, 149))
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 支付之后，处理返回的事件
     * @param position 已支付章节的位置
     */
    public void payFinish(int position){
        // The adapter list is a new ArrayList, but it holds the same section objects as
        // comicDetail, so this flag survives the rebuild that refreshData does next.
        chapterAdapter.getDatas().get(position).setNeedPay(false);/**标记为免费话*/
        // refreshData keeps isSort unchanged, so position still points to the same chapter when
        // the id and sort are read below.
        refreshData();/**刷新UI*/
        //正式跳转阅读
        int i = chapterAdapter.getDatas().get(position).getSort();//点击的话数
        String id = chapterAdapter.getDatas().get(position).getId();//章节id
        // Opens the reader with the comic id, the chapter's sort number, the total chapter count,
        // the chapter id and the comic's author, name and cover image.
        ReadActivity.intoActivity(context, comicDetail.getId(), i, chapterAdapter.getDatas().size(), id,comicDetail.getAuthor(), comicDetail.getAppName(),comicDetail.getImage());
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        List<ComicDetail.ComicSection> mDatas = new ArrayList<>();
        /**重新获取历史记录*/
        List<HistoryEntity> historyListByComidId = getPresneter().getHistoryListByComidId(comicDetail.getId());
        // Only the first history entry is used; with no history the previous last section and read
        // page stay as they are.
        if (historyListByComidId != null && historyListByComidId.size() > 0) {
             comicDetail.setLastSectionId(historyListByComidId.get(0).getComicSectionId());
             // The page number is stored as a string, the form getReadSection returns.
             comicDetail.setReadSection(historyListByComidId.get(0).getComicSectionPage() + "");
        }
        mDatas.addAll(comicDetail.getSectionList());
        if (isSort) {
            mSortIv.setImageResource(R.mipmap.ic_chapter_desc);
            mSortTv.setText("倒序");
            chapterAdapter.setmDatas(mDatas);
        }else{
            mSortIv.setImageResource(R.mipmap.ic_chapter_sort);
            mSortTv.setText("正序");
            Collections.reverse(mDatas);
            chapterAdapter.setmDatas(mDatas);
        }
    }

    /**
     * Replaces the whole comic, then rebuilds the list in the current order so the pay flags and
     * history of the new data are shown.
     */
    public void setLoadDetail(ComicDetail comicDetail) {
        this.comicDetail = comicDetail;
        refreshData();
    }
    /**
     * payPop is only set by showPayPop. This must not run before a pay popup has been shown.
     */
    public void finishPay(){
        payPop.dissmiss();
    }

    public String getReadSection() {
        return comicDetail.getReadSection();
    }

    public View getPopView() {
        return mRv;
    }

    /**
     * 登录事件，重新获取数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatusEvent event) {
        showLoading();
        // Fetches the comic again by its current id, since login changes what the user has already
        // bought.
        getPresneter().getCommicDetail(comicDetail.getId());
    }

    /**
     * 阅读记录变化，刷新目录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadProgress event) {
        // Only rebuilds the list from the data already held, merging the newest history without a
        // network call.
        refreshData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayRefreshEvent event) {
        refreshData();
    }
    /**
     * 购买事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataChangeEvent event) {
        showLoading();
        // Same reload as on login, so that purchase changes come from the fetched detail.
        getPresneter().getCommicDetail(comicDetail.getId());
    }

    @Override
    public void onDestroy() {
        // Cancels the named requests before super.onDestroy, so they are dropped while the
        // activity is being torn down.
        ApiClient.getInstance().cancelHttpByName("getUserMonay");
        ApiClient.getInstance().cancelHttpByName("buyComic");
        ApiClient.getInstance().cancelHttpByName("getCommicDetailChapter");
        super.onDestroy();
        // Unregisters the instance that initListener registered; each onMessageEvent stops
        // receiving events after this.
        EventBus.getDefault().unregister(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        /**友盟统计*/
        MobclickAgent.onResume(this);//统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        /**友盟统计*/
        MobclickAgent.onPause(this);//统计时长
    }
}
