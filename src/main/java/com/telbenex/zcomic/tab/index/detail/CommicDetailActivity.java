/*
 * Shows one comic's detail screen. It reads the comic id from the launch intent, asks
 * CommicDetailPresenter for the detail and guess-like lists, and fills the views once
 * setContentData and setLikeData receive the results. The chapter grid shows at most eight cells:
 * seven sections plus a placeholder flagged lastChapter when there are more than eight.
 * updateReadPage and changeSort both rebuild the grid, and they share the ascending flag. The read
 * position lives in readSectionId and readSectionNumber and is also written into comic for the pay
 * and video listeners; EventBus events drive reloads, sort toggles and progress updates between
 * initListener and onDestroy.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.AdapterFactory;
import com.telbenex.zcomic.model.ComicDetail;
import com.telbenex.zcomic.model.GuessLikeComic;
import com.telbenex.zcomic.model.base.ChangeSortEvent;
import com.telbenex.zcomic.model.base.DataChangeEvent;
import com.telbenex.zcomic.model.base.PayRefreshEvent;
import com.telbenex.zcomic.model.base.ReadProgress;
import com.telbenex.zcomic.model.base.LoginStatusEvent;
import com.telbenex.zcomic.custom.SpanClickMovementMethod;
import com.telbenex.zcomic.model.entity.greendao.HistoryEntity;
import app.adapter.SingleTypeAdapter;
import app.image.ImageUtil;
import app.manager.AppManager;
import app.mvp.BaseActivity;
import app.net.ApiClient;
import ui.statusbar.StatusBarHelper;
import com.telbenex.baselibrary.size.DisplayUtil;
import com.example.zhouwei.library.CustomPopWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View half of the BaseActivity pair; createView hands the presenter this same instance, and
 * helper listener classes in this package reach its package-private fields.
 */
public class CommicDetailActivity extends BaseActivity<CommicDetailActivity, CommicDetailPresenter> {
    TextView introText;
    private TextView titleText;
    private TextView authorText;
    private TextView heatText;
    private TextView collectionText;
    private TextView progressText;
    private TextView updateText;
    private TextView sortText;
    private ImageView sortIcon;
    private AnimationDrawable loadingAnimation;
    private ImageView collectIcon;
    private LinearLayout labelLayout;
    private LinearLayout bottomLayout;
    private LinearLayout collectLayout;
    private RecyclerView chapterRecycler;
    private RecyclerView guessRecycler;
    private ImageView blurCover;
    private ImageView backButton;
    ImageView shareButton;
    private ImageView coverImage;
    private ImageView loadingView;
    TextView readButton;
    /**
     * Mirrors the last state passed to setCollectionStatus or showCollectionToast.
     */
    boolean collected;
    /**
     * Section total from the last accepted detail, passed to the reader by payFinish.
     */
    int sectionCount;
    String comicId;
    /**
     * Null until setContentData accepts a detail; the event handlers, pay popup and chapter
     * listeners dereference it, so they assume a load has completed.
     */
    ComicDetail comic;
    /**
     * Current read position: the section id plus its 1-based number kept as a string, e.g. "3" for
     * the entry at index 2 of the section list.
     */
    String readSectionId;
    String readSectionNumber;
    SingleTypeAdapter<GuessLikeComic> guessAdapter;
    SingleTypeAdapter<ComicDetail.ComicSection> chapterAdapter;
    /**
     * True while the grid shows sections in list order; changeSort flips it, and updateReadPage
     * rebuilds the grid in whichever direction it records.
     */
    boolean ascending = true;
    /**
     * Self-reference handed to the helper listener classes so they can call back into this
     * instance.
     */
    CommicDetailActivity activity = this;
    private Tencent tencentApi;
    /**
     * Intent extra key under which intoActivity stores the comic id and initListener reads it
     * back.
     */
    public static final String COMMIC_ID = "commicId";
    /**
     * Popups are kept in fields so they can be dismissed later, e.g. finishPay and the pay popup's
     * share action both dismiss payPopup.
     */
    CustomPopWindow loginPopup;
    CustomPopWindow payPopup;
    private boolean loaded = false;

    /**
     * Appends a dot as a placeholder character and covers it with an ExpandTextSpan drawing the
     * more-triangle, so the icon sits right after the ellipsis; SpanClickMovementMethod is what
     * lets taps reach that span.
     */
    void setEllipsizedText(TextView view, CharSequence truncatedText, String originalText) {
        truncatedText = truncatedText + ".";
        SpannableStringBuilder ssb = new SpannableStringBuilder(truncatedText);
        Drawable d = view.getResources().getDrawable(R.drawable.icon_more_triangle);
        // The image span draws with the drawable's bounds, so they are set to its intrinsic size
        // first.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ExpandTextSpan span = new ExpandTextSpan(this, d, originalText);
        ssb.setSpan(span, truncatedText.length() - 1, truncatedText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(ssb);
        view.setMovementMethod(SpanClickMovementMethod.getInstance());
    }

    //切换章节排序
    final void changeSort() {
        // Works on a copy so reversing never reorders comic's own section list. With 20 sections,
        // returning to list order shows entries 0 to 6 plus a placeholder; reversing shows entries
        // 19 down to 13 plus the placeholder.
        List<ComicDetail.ComicSection> list = new ArrayList<>();
        list.addAll(comic.getSectionList());
        // ascending is still the state before the toggle here: false means the grid was reversed
        // and now goes back to list order.
        if (!ascending) {
            //正序→倒序
            ascending = true;
            sortIcon.setImageResource(R.drawable.icon_positive);
            sortText.setText("倒序");
            if (list.size() > 8) {
                // subList is a view of the copy, so the add below inserts at index 7 and yields
                // eight cells, two rows of the four-column grid.
                list = list.subList(0, 7);
                ComicDetail.ComicSection section = new ComicDetail.ComicSection();
                section.setLastChapter(true);
                list.add(section);
            }
        } else {
            //倒序->正序
            ascending = false;
            sortIcon.setImageResource(R.drawable.icon_inverted);
            sortText.setText("正序");
            if (list.size() <= 8) {
                Collections.reverse(list);
            } else {
                Collections.reverse(list);
                list = list.subList(0, 7);
                ComicDetail.ComicSection section = new ComicDetail.ComicSection();
                section.setLastChapter(true);
                list.add(section);
            }
        }
        setChapterData(list);
    }

    /**
     * Static launcher; the caller's activity starts this screen with the id in the COMMIC_ID
     * extra.
     */
    public static void intoActivity(FragmentActivity context, String commicId) {
        Intent intent = new Intent(context, CommicDetailActivity.class);
        intent.putExtra(COMMIC_ID, commicId);
        context.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_comic_detail);
    }

    @Override
    protected void initData() {
        // false also requests the guess-like list. Reloads triggered by LoginStatusEvent pass
        // true and fetch only the detail.
        showLoading(false);
    }

    @Override
    protected void initListener() {
        // Registers the @Subscribe handlers below; onDestroy unregisters them.
        StatusBarHelper.hideStatusBar(activity);
        EventBus.getDefault().register(activity);
        tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        // comicId feeds showLoading's requests and the local history lookup; getStringExtra gives
        // null if the extra was not supplied.
        comicId = getIntent().getStringExtra(COMMIC_ID);

        // Uses the views found in initView: guess-like items in three columns and chapters in
        // four, with nested scrolling off for both grids.
        guessRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        guessRecycler.setNestedScrollingEnabled(false);
        guessAdapter = new AdapterFactory().getGuessLikeAdapter(activity);
        guessRecycler.setAdapter(guessAdapter);

        chapterRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        chapterRecycler.setNestedScrollingEnabled(false);
        chapterAdapter = new AdapterFactory().getDetailChapter(activity, true);
        chapterRecycler.setAdapter(chapterAdapter);
    }

    @Override
    public CommicDetailPresenter createPresneter() {
        return new CommicDetailPresenter();
    }

    @Override
    public CommicDetailActivity createView() {
        return activity;
    }

    @Override
    protected void initEvent() {
        // Each listener object keeps a reference to this activity and reads or calls its members
        // when clicked.
        backButton.setOnClickListener(new BackClickListener(this));

        shareButton.setOnClickListener(new ShareButtonListener(this));

        //猜你喜欢
        guessAdapter.setOnItemClickListener(new DetailComicClickListener(this));

        //选集点击
        chapterAdapter.setOnItemClickListener(new ChapterClickListener(this));

        //阅读按钮
        readButton.setOnClickListener(new ReadButtonListener(this));

        //底部收藏布局
        bottomLayout.setOnClickListener(new CollectClickListener(this));

        collectLayout.setOnClickListener(new SortClickListener(this));
    }

    @Override
    protected void initView() {
        blurCover = findViewById(R.id.blurCover);
        backButton = findViewById(R.id.backButton);
        shareButton = findViewById(R.id.shareButton);
        coverImage = findViewById(R.id.coverImage);
        collectIcon = findViewById(R.id.collectIcon);
        sortIcon = findViewById(R.id.sortIcon);
        loadingView = findViewById(R.id.loadingView);
        introText = findViewById(R.id.introText);
        titleText = findViewById(R.id.titleText);
        authorText = findViewById(R.id.authorText);
        heatText = findViewById(R.id.heatText);
        readButton = findViewById(R.id.readButton);
        collectionText = findViewById(R.id.collectionText);
        progressText = findViewById(R.id.progressText);
        updateText = findViewById(R.id.updateText);
        sortText = findViewById(R.id.sortText);
        labelLayout = findViewById(R.id.labelLayout);
        bottomLayout = findViewById(R.id.bottomLayout);
        collectLayout = findViewById(R.id.collectLayout);
        chapterRecycler = findViewById(R.id.chapterRecycler);
        guessRecycler = findViewById(R.id.guessRecycler);
        // Assumes loadingView's drawable is an AnimationDrawable; showLoading starts it and
        // showIndex stops it.
        loadingAnimation = (AnimationDrawable) loadingView.getDrawable();
    }

    public void finishPay() {
        // Only valid after showPayPop has created payPopup.
        payPopup.dissmiss();
    }

    public View getPopView() {
        // readButton serves as the anchor view for popups opened from elsewhere, such as the pay
        // popup's share action.
        return readButton;
    }

    public String getReadSection() {
        return readSectionNumber;
    }

    @Override
    public void onDestroy() {
        // Cancels the named requests before teardown, then drops the EventBus registration made in
        // initListener.
        ApiClient.getInstance().cancelHttpByName("buyComic");
        ApiClient.getInstance().cancelHttpByName("getUserMonay");
        ApiClient.getInstance().cancelHttpByName("collection");
        ApiClient.getInstance().cancelHttpByName("getLike");
        ApiClient.getInstance().cancelHttpByName("getCommicDetail");
        super.onDestroy();
        EventBus.getDefault().unregister(activity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatusEvent event) {
        showLoading(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeSortEvent event) {
        changeSort();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataChangeEvent event) {
        // Refetches using comic's own id, so it requires a detail to have been accepted already.
        getPresneter().getCommicDetail(comic.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayRefreshEvent event) {
        // Redraws the button and grid with the unchanged read position, rebuilding the grid from
        // the current section objects.
        updateReadPage(readSectionId, readSectionNumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadProgress event) {
        // Moves the read position to the section id and number carried by the event.
        updateReadPage(event.getLastSectionId(), event.getReadSection());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng session tracking pairs each onResume call with an onPause call.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    //购买完成
    public void payFinish(int pos) {
        // pos indexes comic's section list. The section objects are shared with the adapter's
        // data, so the cleared flag survives the list rebuild that follows.
        comic.getSectionList().get(pos).setNeedPay(false);
        // Rebuilds the grid from the section objects so the cleared pay flag is picked up.
        updateReadPage(readSectionId, readSectionNumber);
        //直接阅读
        readSectionNumber = comic.getSectionList().get(pos).getSort() + "";
        readSectionId = comic.getSectionList().get(pos).getId();
        getPresneter().gotoCommicRead(
                comicId,
                Integer.parseInt(readSectionNumber),
                sectionCount,
                readSectionId,
                "0",
                comic.getAuthor(),
                comic.getAppName(),
                comic.getImage()
        );
    }

    /**
     * Hands the list to the adapter as is; updateReadPage may pass comic's own section list here.
     */
    public void setChapterData(List<ComicDetail.ComicSection> data) {
        chapterAdapter.setmDatas(data);
    }

    public void setCollectionStatus(boolean isCollected) {
        // Updates only the field and the bottom collect bar; the toast comes from
        // showCollectionToast.
        collected = isCollected;
        if (isCollected) {
            collectionText.setText("已收藏");
            collectIcon.setImageResource(R.drawable.icon_collect_red);
        } else {
            collectionText.setText("收藏");
            collectIcon.setImageResource(R.drawable.icon_collect_white);
        }
    }

    public void setContentData(ComicDetail comic) {
        // A null detail leaves the screen as it was, including the running loading indicator.
        if (comic == null) {
            return;
        }
        this.comic = comic;
        // A comic whose status is CLOSE is reported with a toast, its status update handed to the
        // presenter, and the screen closed before any view is filled.
        if (comic.getStatus().equals("CLOSE")) {
            showToast("该漫画已下架");
            getPresneter().updateComicStatus(comic.getId());
            AppManager.getAppManager().finishActivity(activity);
            return;
        }
        ImageUtil.getInstance().with(activity).setRoundRate(10).load(comic.getImage()).setImageView(coverImage);
        ImageUtil.getInstance().with(activity).load(comic.getUnderseal()).setImageView(blurCover);
        setShouIntro(comic.getRemark());
        titleText.setText(comic.getAppName());
        // Names of 11 to 14 characters drop to 15sp and names of 15 or more to 13sp. Exactly 10
        // characters keep the layout size.
        if (comic.getAppName().length() > 10 && comic.getAppName().length() < 15) {
            titleText.setTextSize(15);
        } else if (comic.getAppName().length() >= 15) {
            titleText.setTextSize(13);
        }
        authorText.setText(comic.getAuthor());
        heatText.setText("热度值" + comic.getViewCnt());
        // Each load resets to list order, so updateReadPage below sets the grid directly instead
        // of reversing it.
        ascending = true;
        sortIcon.setImageResource(R.drawable.icon_positive);
        sortText.setText("倒序");
        // The server's read section is 1-based: "3" selects index 2 of the section list.
        readSectionId = comic.getSectionList().get(Integer.parseInt(comic.getReadSection()) - 1).getId();
        readSectionNumber = comic.getReadSection();
        sectionCount = comic.getSectionList().size();
        // A local history entry, if present, overrides the server position; the first entry's page
        // value is used as the section number.
        List<HistoryEntity> history = getPresneter().getHistoryListByComidId(comicId);
        if (history != null && history.size() > 0) {
            readSectionId = history.get(0).getComicSectionId();
            readSectionNumber = history.get(0).getComicSectionPage() + "";
        }
        updateReadPage(readSectionId, readSectionNumber);
        updateText.setText("更新至" + comic.getSectionList().size() + "话");
        setCollectionStatus(comic.isCollected());
        progressText.setText(comic.getProgress());
        labelLayout.removeAllViews();
        // Up to three label chips. The first is always added and the second when present. The
        // third appears only if the three names total at most 8 characters: "ab,cd,efgh" (8) shows
        // three, while "abc,def,ghi" (9) shows two.
        String[] label = comic.getLabelName().split(",");
        // One LayoutParams object with a 7dp right margin spaces all chips.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DisplayUtil.dp2px(activity, 7);
        TextView child1 = new TextView(activity);
        child1.setLayoutParams(params);
        child1.setPadding(DisplayUtil.dp2px(activity, 8), DisplayUtil.dp2px(activity, 3), DisplayUtil.dp2px(activity, 8), DisplayUtil.dp2px(activity, 3));
        child1.setBackgroundResource(R.drawable.shape_comic_label_bg);
        child1.setTextColor(Color.parseColor("#55c8d9"));
        child1.setTextSize(11);
        child1.setText(label[0]);
        labelLayout.addView(child1);
        if (label.length >= 2) {
            TextView child2 = new TextView(activity);
            child2.setLayoutParams(params);
            child2.setPadding(DisplayUtil.dp2px(activity, 8), DisplayUtil.dp2px(activity, 3), DisplayUtil.dp2px(activity, 8), DisplayUtil.dp2px(activity, 3));
            child2.setBackgroundResource(R.drawable.shape_comic_label_bg);
            child2.setTextColor(Color.parseColor("#55c8d9"));
            child2.setTextSize(11);
            child2.setText(label[1]);
            labelLayout.addView(child2);
        }
        if (label.length >= 3 && label[0].length() + label[1].length() + label[2].length() <= 8) {
            TextView child3 = new TextView(activity);
            child3.setLayoutParams(params);
            child3.setPadding(DisplayUtil.dp2px(activity, 8), DisplayUtil.dp2px(activity, 3), DisplayUtil.dp2px(activity, 8), DisplayUtil.dp2px(activity, 3));
            child3.setBackgroundResource(R.drawable.shape_comic_label_bg);
            child3.setTextColor(Color.parseColor("#55c8d9"));
            child3.setTextSize(11);
            child3.setText(label[2]);
            labelLayout.addView(child3);
        }
        // Ends the loading animation started by showLoading.
        showIndex();
    }

    public void setLikeData(List<GuessLikeComic> mData) {
        // A null or empty list, or a missing adapter, keeps the previous items.
        if (mData != null && mData.size() > 0 && guessAdapter != null) {
            guessAdapter.setmDatas(mData);
        }
    }

    public void setShouIntro(String remark) {
        toggleEllipsize(introText, remark);
    }

    public void showCollectionToast(boolean isCollected) {
        // Records the new state and only shows a toast; the bottom bar is changed by
        // setCollectionStatus.
        collected = isCollected;
        if (collected) {
            showTopCustomTaost("漫画收藏成功啦 φ(>ω<*)");
        } else {
            showTopCustomTaost("诶？又少了一本收藏漫画呢╮(╯﹏╰)╭");
        }
    }

    public void showIndex() {
        loadingView.setVisibility(View.GONE);
        loadingAnimation.stop();
    }

    public void showLoading(boolean reComic) {
        // The loading view stays visible and animated until setContentData reaches showIndex.
        loadingView.setVisibility(View.VISIBLE);
        loadingAnimation.start();
        getPresneter().getCommicDetail(comicId);
        if (!reComic) {
            getPresneter().getLike(comicId);
        }
    }

    public void showLoginPop() {
        @SuppressLint("InflateParams") LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_like, null);
        TextView loginButton = layout.findViewById(R.id.loginButton);
        TextView unLoginButton = layout.findViewById(R.id.unLoginButton);
        loginButton.setOnClickListener(new LoginClickListener(this));
        unLoginButton.setOnClickListener(new DismissClickListener(this));
        // Full display width, 149dp tall, shown at the bottom of the window through bottomLayout,
        // with the background dimmed to 0.7 alpha.
        loginPopup = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(layout)
                .size(getWindowManager().getDefaultDisplay().getWidth(), DisplayUtil.dp2px(activity, 149))//popupWindow大小
                .enableBackgroundDark(true) //屏幕背景是否变暗
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(bottomLayout, Gravity.BOTTOM, 0, 0);
    }

    public void showPayPop(View view, final int chapter) {
        @SuppressLint("InflateParams") ConstraintLayout mPopup = (ConstraintLayout) LayoutInflater.from(activity).inflate(R.layout.popup_pay, null);
        TextView sectionNumberText = mPopup.findViewById(R.id.sectionNumberText);
        TextView videoChapterText = mPopup.findViewById(R.id.videoChapterText);
        TextView shareText = mPopup.findViewById(R.id.shareText);
        TextView payChapterText = mPopup.findViewById(R.id.payChapterText);
        TextView myMoneyText = mPopup.findViewById(R.id.myMoneyText);
        TextView readModeText = mPopup.findViewById(R.id.readModeText);
        // chapter indexes comic's section list (sort - 1), not the adapter's current data.
        sectionNumberText.setText("第" + comic.getSectionList().get(chapter).getSort() + "话");
        videoChapterText.setOnClickListener(new VideoChapterListener(this, chapter));
        shareText.setOnClickListener(new ShareClickListener(this, shareText));
        payChapterText.setOnClickListener(new PayChapterListener(this, chapter));
        // Balance comes from the presenter; PayChapterListener requires at least 5 of it before
        // paying.
        myMoneyText.setText("萝贝余额：" + getPresneter().getMoney());
        readModeText.setOnClickListener(new ReadModeClickListener(this, readModeText));
        // Read mode starts enabled each time the popup opens; ReadModeClickListener changes it
        // from there.
        getPresneter().setReadModel(true);
        payPopup = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(mPopup)
                .size(getWindowManager().getDefaultDisplay().getWidth(), DisplayUtil.dp2px(activity, 326))//popupWindow大小
                .enableBackgroundDark(true) //屏幕背景是否变暗
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void toggleEllipsize(TextView textView, String originalText) {
        if (originalText == null) {
            return;
        }
        // A highlight color of 0 is transparent, so tapping the span shows no highlight.
        textView.setHighlightColor(0);
        // The width is known only after layout, so truncation is deferred to
        // EllipsizeLayoutListener.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new EllipsizeLayoutListener(this, textView, originalText));
    }

    public void updateReadPage(String sectionId, String readSection) {
        readSectionId = sectionId;
        readSectionNumber = readSection;
        // Section "1" gets the start-reading label and any other number the continue-reading
        // label, e.g. "4" continues at section 4.
        readButton.setText(readSection.equals("1") ? "阅读 第" + readSection + "话" : "继续阅读 第" + readSection + "话");
        // Written back into comic so PayChapterListener and VideoChapterListener parse the current
        // position from it.
        comic.setReadSection(readSection);
        comic.setLastSectionId(sectionId);
        // With eight or fewer sections the grid gets comic's own list; with more, a new list holds
        // the first seven plus a lastChapter placeholder.
        List<ComicDetail.ComicSection> list = comic.getSectionList().size() <= 8 ? comic.getSectionList() :
                new ArrayList<ComicDetail.ComicSection>();
        if (comic.getSectionList().size() > 8) {
            list.addAll(comic.getSectionList().subList(0, 7));
            ComicDetail.ComicSection section = new ComicDetail.ComicSection();
            section.setLastChapter(true);
            list.add(section);
        }
        // A descending grid is rebuilt descending, so the sort label stays true.
        if (ascending) {
            setChapterData(list);
        } else {
            ascending = true;
            changeSort();
        }
    }
}
