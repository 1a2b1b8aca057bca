/*
 * Builds the home screen: an auto-playing banner, four category shortcut tabs, a topic image and a
 * vertical stack of subject sections, each shown as a two-column grid. Views are bound in initView
 * and listeners are attached in initListener and initData. initEvent starts the loading animation
 * and fires the presenter's banner, tab, subject-list and topic requests, whose callbacks push
 * results back through the public set methods. An EventBus invite event only raises a flag, and
 * the invite popup appears when the fragment next becomes visible.
 */
package com.telbenex.zcomic.home;

import android.graphics.drawable.AnimationDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.custom.RefreshFooterView;
import com.telbenex.zcomic.model.BannerItem;
import com.telbenex.zcomic.model.CategoryItem;
import com.telbenex.zcomic.model.ComicCategory;
import com.telbenex.zcomic.model.HomeBanner;
import com.telbenex.zcomic.model.SubjectComic;
import com.telbenex.zcomic.model.base.InvitePopEvent;
import com.telbenex.zcomic.start.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SingleTypeAdapter;
import app.mvp.BaseFragment;
import app.image.ImageUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomeFragment, HomePresenter> {

    public static final String DIAN = " · ";
    private XBanner banner;
    private ConstraintLayout topTab1, topTab2, topTab3, topTab4;
    private ImageView loadingImage, topicImage;
    private NestedScrollView scrollView;
    private AnimationDrawable loadingAnimation;
    RefreshLayout refreshLayout;
    LinearLayout subjectContainer;
    ImageView searchIcon;
    /**
     * Set by onMessageEvent and cleared in onHiddenChanged, so the popup waits until the fragment
     * is shown again rather than appearing while it is hidden.
     */
    private boolean pendingInvitePop;

    /**
     * Filled by setTopicData and null until a topic item arrives.
     */
    String topicId, topicName;

    /**
     * One adapter per subject section, in the order setSubjectData added them; refreshSubject
     * addresses a section by this index.
     */
    List<SingleTypeAdapter> subjectAdapters = new ArrayList();
    /**
     * Filled only by setSubjectTabData; onTabClick reads it by position, so a tab click before the
     * tab list arrives finds it empty.
     */
    List<CategoryItem> subjectTabs = new ArrayList();

    /**
     * Maps the tab's type string to a code, then navigates. A type outside the four known strings
     * leaves the code at -1, and nothing happens.
     */
    void onTabClick(int position) {
        int type = -1;
        switch (subjectTabs.get(position).getType()) {
            case "CATEGORY": //分类
                type = 0;
                break;
            case "COMIC"://专辑
                type = 1;
                break;
            case "VIEWORDER"://人气榜
                type = 2;
                break;
            case "WELFARE"://福利
                type = 3;
                break;
        }
        // Case 0 has no break after its if, so a CATEGORY tab whose category id is not "all" falls
        // through to case 1. For example, CATEGORY with id "12" opens the comic list with that
        // tab's name and id, not hot, type 1, while "all" opens the type screen instead.
        switch (type) {
            case 0:
                if (subjectTabs.get(position).getCategoryId().equals("all")) {
                    getPresneter().gotoCommicType();
                    break;
                }
            case 1:
                getPresneter().gotoCommicList(subjectTabs.get(position).getName(), false, subjectTabs.get(position).getId(), 1);
                break;
            case 2:
                getPresneter().gotoCommicList(subjectTabs.get(position).getName(), false, subjectTabs.get(position).getId(), 1);
                break;
            case 3:
                ((MainActivity) getActivity()).setTabIndex(2);
                break;
        }
    }

    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);
        // Needs initView to have bound loadingImage, and its drawable must be an AnimationDrawable
        // for the cast to succeed; initEvent starts this animation.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setRefreshFooter(new RefreshFooterView(getActivity()));
        banner.loadImage(new BannerImageLoader(this));
    }

    @Override
    protected void initData() {
        scrollView.setOnScrollChangeListener(new IndexScrollChangeListener(this));
        topicImage.setOnClickListener(new CommicListClickListener(this));
        banner.setOnItemClickListener(new BannerItemClickListener(this));
        //分类tab点击
        topTab1.setOnClickListener(new FirstCategoryClickListener(this));
        topTab2.setOnClickListener(new SecondCategoryClickListener(this));
        topTab3.setOnClickListener(new ThirdCategoryClickListener(this));
        topTab4.setOnClickListener(new FourthCategoryClickListener(this));

        refreshLayout.setOnRefreshListener(new IndexRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new IndexLoadMoreListener(this));

        searchIcon.setOnClickListener(new SearchClickListener(this));
    }

    @Override
    protected void initView(View view) {
        banner = view.findViewById(R.id.banner);
        topicImage = view.findViewById(R.id.image_topic);
        topTab1 = view.findViewById(R.id.container_top_tab1);
        topTab2 = view.findViewById(R.id.container_top_tab2);
        topTab3 = view.findViewById(R.id.container_top_tab3);
        topTab4 = view.findViewById(R.id.container_top_tab4);
        loadingImage = view.findViewById(R.id.image_loading);
        scrollView = view.findViewById(R.id.container_scrollview);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        subjectContainer = view.findViewById(R.id.container_subject_list);
        searchIcon = view.findViewById(R.id.button_totop);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.index_fragment;
    }

    @Override
    protected void initEvent() {
        // The popup is anchored to the banner through getPopView. loadingAnimation is created in
        // initListener, so that method must run before this one.
        getPresneter().showInvitePop();
        loadingAnimation.start();
        // The four requests are independent. Of these, only the subject-list callback's finish
        // calls showIndex, so the loading image stays until that request ends.
        getPresneter().getBanner();
        getPresneter().getSubjectTab();
        getPresneter().getSubjectList();
        getPresneter().getTopicSubject(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is cleared before showing, so the popup appears once per event batch and later
        // visibility changes do not repeat it.
        if (!hidden && pendingInvitePop) {
            pendingInvitePop = false;
            getPresneter().showInvitePop();
        }
    }

    /**
     * Runs on the main thread and only sets the flag, so several events before the fragment is
     * shown still lead to a single popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InvitePopEvent event) {
        pendingInvitePop = true;
    }

    @Override
    public HomePresenter createPresneter() {
        return new HomePresenter();
    }

    @Override
    public HomeFragment createView() {
        return this;
    }

    /**
     * Replaces the items of section position. A null or empty list, or a position beyond the
     * sections added so far, is ignored and leaves the section unchanged.
     */
    public void refreshSubject(List<SubjectComic> items, int position) {
        if (items != null && items.size() > 0 && position < subjectAdapters.size()) {
            subjectAdapters.get(position).clearData();
            subjectAdapters.get(position).addAfterData(items);
        }
    }

    public View getPopView() {
        return banner;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs from onResume until onStop, so the banner is not cycling while the
        // fragment is stopped.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    public void setBannerData(List<HomeBanner> banner_list) {
        if (banner_list != null && banner_list.size() > 0) {
            banner.setBannerData(banner_list);
        }
    }

    /**
     * Each call inflates a new section and appends it to subjectContainer, and appends its adapter
     * to subjectAdapters. The Nth call's adapter therefore sits at index N-1, which is the index
     * refreshSubject uses; nothing is removed here.
     */
    public void setSubjectData(ComicCategory subject) {
        //加载专辑数据
        View subjectView = LayoutInflater.from(getActivity()).inflate(R.layout.index_subject_item, null);
        TextView title = subjectView.findViewById(R.id.text_title);
        RecyclerView recyclerView = subjectView.findViewById(R.id.container_banner_list);
        LinearLayout topic_subject = subjectView.findViewById(R.id.linear_topic_subject);
        LinearLayout more_subject = subjectView.findViewById(R.id.linear_more_subject);

        title.setText(subject.getName());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // With nested scrolling off, the grid scrolls with the outer NestedScrollView instead of
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        BannerSubjectAdapter adapter = new BannerSubjectAdapter(this, getActivity(), R.layout.index_banner_subject_item);
        recyclerView.setAdapter(adapter);
        adapter.clearData();
        adapter.addAfterData(subject.getList());
        adapter.setOnItemClickListener(new SubjectItemClickListener(this, adapter));
        subjectAdapters.add(adapter);
        subjectContainer.addView(subjectView);
        //事件 1添加跳转事件
        topic_subject.setOnClickListener(new GotoCommicListClickListener(this, subject));
        //事件 2刷新
        more_subject.setOnClickListener(new SubjectTopicClickListener(this, adapter, subject, subjectView));
    }

    public void setSubjectTabData(List<CategoryItem> list) {
        // A null list or one with fewer than four items leaves the tabs unchanged. Items 0 to 3
        // fill the four containers, each of which must have an ImageView as child 0 and a TextView
        // as child 1. Items past the fourth are kept in subjectTabs but not displayed.
        if (null == list || list.size() < 4) return;
        subjectTabs.clear();
        subjectTabs.addAll(list);
        ImageUtil.getInstance().with(this).load(list.get(0).getIcon()).setImageView((ImageView) topTab1.getChildAt(0));
        ImageUtil.getInstance().with(this).load(list.get(1).getIcon()).setImageView((ImageView) topTab2.getChildAt(0));
        ImageUtil.getInstance().with(this).load(list.get(2).getIcon()).setImageView((ImageView) topTab3.getChildAt(0));
        ImageUtil.getInstance().with(this).load(list.get(3).getIcon()).setImageView((ImageView) topTab4.getChildAt(0));
        ((TextView) topTab1.getChildAt(1)).setText(list.get(0).getName());
        ((TextView) topTab2.getChildAt(1)).setText(list.get(1).getName());
        ((TextView) topTab3.getChildAt(1)).setText(list.get(2).getName());
        ((TextView) topTab4.getChildAt(1)).setText(list.get(3).getName());
    }

    public void setTopicData(BannerItem bannerBean) {
        if (bannerBean == null)
            return;
        // Id and name are kept for the topic image click. The image URL is the item's path
        // appended to the image host.
        topicId = bannerBean.getId();
        topicName = bannerBean.getName();
        ImageUtil.getInstance().with(this).setRoundRate(10).placeholderResId(R.drawable.shape_bg_weight).load(ApiUrls.IMG_HOST + bannerBean.getImgUrl()).setImageView(topicImage);
    }

    public void showIndex() {
        // Swaps the loading image for the content and stops its animation.
        scrollView.setVisibility(View.VISIBLE);
        searchIcon.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.GONE);
        loadingAnimation.stop();
    }

    public void stopRefresh() {
        // SmartRefreshLayout ends the pull-to-refresh state after the 2000 ms delay.
        refreshLayout.finishRefresh(2000);
    }
}
