/*
 * Shows a comic as one vertical list of pages. The presenter loads the comic, and
 * setCurrentComicData flattens every section's pages into the adapter, builds per-section lookup
 * maps and scrolls to the saved page. The package-private fields are shared state that the
 * listener classes read and write as they move between sections, toggle the overlay and handle the
 * pay popups. Paid sections are gated by showPayPop or showLoginPop, and finishOnDismiss decides
 * whether closing the pay popup also closes the reader. Progress is posted over EventBus by
 * saveRecord, both on destroy and before a login-triggered reload.
 */
package com.telbenex.zcomic.tab.index.page;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;
import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.AdapterFactory;
import com.telbenex.zcomic.model.ComicFullDetail;
import com.telbenex.zcomic.model.base.DataChangeEvent;
import com.telbenex.zcomic.model.base.ReadProgress;
import com.telbenex.zcomic.model.base.ReadingRecord;
import com.telbenex.zcomic.model.base.LoginStatusEvent;

import app.adapter.SingleTypeAdapter;
import app.manager.AppManager;
import app.mvp.BaseActivity;
import app.net.ApiClient;
import ui.statusbar.StatusBarHelper;
import com.telbenex.baselibrary.size.DisplayUtil;
import com.example.zhouwei.library.CustomPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadActivity extends BaseActivity<ReadActivity, ReadPresenter> {

    /**
     * Set by a login event so that the reload that follows opens the pay popup if the current
     * section needs payment; it is cleared once the popup is shown.
     */
    private boolean payPending;
    /**
     * Intent extra keys for the comic id and the section index.
     */
    public static final String COMMIC_ID = "commicId";
    public static final String INDEX = "index";
    String comicId;
    String itemSectionId;
    int pendingIndex;
    //下一话id集合
    Map<String, String> nextSectionIds;
    //上一话id集合
    Map<String, String> prevSectionIds;
    //话数id话数集合
    Map<String, Integer> sectionSorts;
    //话数id页数集合
    Map<String, Integer> sectionItemCounts;
    //话数id是否需要付费集合
    Map<String, Boolean> sectionNeedPay;
    /**
     * Running page total through the end of each section, keyed by section id; sections of 10 and
     * 12 pages give 10 and 22.
     */
    Map<String, Integer> sectionStartIndex;
    /**
     * Sort number of the current section, defaulting to 1. It is also used as sectionPage - 1 to
     * index the section list.
     */
    int sectionPage;
    /**
     * Sort number of the current page within its section, shown as itemPosition over the page
     * count in pageInfoText.
     */
    int itemPosition;
    int sectionCount;
    String appName;
    String comicImage;
    String comicAuthor;
    ComicFullDetail comic;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    TextView pageInfoText;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;
    RangeSeekBar seekBar;
    TextView sectionText;
    ImageView nextButton;
    ImageView prevButton;
    LinearLayout backLayout;
    FrameLayout seekBarContainer;
    /**
     * Whether the back bar and seek bar overlay is visible. ItemClickListener flips it, and seek
     * bar drags only scroll while it is true.
     */
    boolean seekBarShown;
    CustomPopWindow payPopup;
    CustomPopWindow loginPopup;
    /**
     * Id of the current section. It stays null until the first load picks it from sectionPage and
     * is kept across reloads.
     */
    String sectionId;
    SingleTypeAdapter<ComicFullDetail.ComicItem.ComicSection> readAdapter;
    ReadActivity self = this;
    /**
     * When true, dismissing the pay popup finishes the activity. Both show methods set it, and the
     * pay, video and share options clear it.
     */
    boolean finishOnDismiss;
    /**
     * Set by payFinish, it makes onDestroy post a DataChangeEvent.
     */
    private boolean paidInSession;
    /**
     * Selects which neighbour map, next or previous, the pay, video and payFinish code resolves
     * against sectionId.
     */
    boolean useNextSection = true;

    /**
     * Passes the comic id and section index as extras, which initListener reads back with the
     * index defaulting to 1.
     */
    public static void intoActivity(FragmentActivity fr, String comicId,
                                    int index, int sectionCount,
                                    String sectionId, String comicAuthor, String appName, String comicImage) {
        Intent intent = new Intent(fr, ReadActivity.class);
        intent.putExtra(COMMIC_ID, comicId);
        intent.putExtra(INDEX, index);
        fr.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle bundle) {
        setContentView(R.layout.act_read);
    }


    @Override
    protected void initData() {
        loadingImage.setVisibility(View.VISIBLE);
        loadingAnimation.start();
        // Starts loading the comic; the loading image stays animated until showIndex hides it.
        getPresneter().readCartoom(comicId);
    }

    @Override
    protected void initListener() {
        EventBus.getDefault().register(self);
        StatusBarHelper.hideStatusBar(self);
        comicId = getIntent().getStringExtra(COMMIC_ID);
        sectionPage = getIntent().getIntExtra(INDEX, 1);
        // The loading image's drawable must be an AnimationDrawable for this cast to succeed.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        layoutManager = new LinearLayoutManager(self);
        recyclerView.setLayoutManager(layoutManager);
        readAdapter = new AdapterFactory().getReadImgAdapter(self);
        recyclerView.setAdapter(readAdapter);
        recyclerView.setFocusableInTouchMode(false);
    }

    @Override
    public ReadPresenter createPresneter() {
        return new ReadPresenter();
    }

    @Override
    public ReadActivity createView() {
        return self;
    }

    @Override
    protected void initEvent() {
        // Each listener keeps this activity and reads or writes its shared fields directly.
        prevButton.setOnClickListener(new PrevSectionClickListener(this));
        nextButton.setOnClickListener(new NextSectionClickListener(this));
        readAdapter.setOnItemClickListener(new ItemClickListener(this));
        backLayout.setOnClickListener(new CloseClickListener(this));
        seekBar.setOnRangeChangedListener(new RangeChangeListener(this));
        recyclerView.addOnScrollListener(new PageScrollListener(this));
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        pageInfoText = findViewById(R.id.page);
        loadingImage = findViewById(R.id.loading);
        seekBar = findViewById(R.id.seekbar);
        sectionText = findViewById(R.id.cur_section);
        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        backLayout = findViewById(R.id.back_layout);
        seekBarContainer = findViewById(R.id.layout);
    }

    /**
     * Anchor view handed to the presenter's share call, which runs after the pay popup has been
     * dismissed.
     */
    public View getPopView() {
        return recyclerView;
    }


    @Override
    protected void onDestroy() {
        // Tells EventBus subscribers that the comic's paid state changed during this visit.
        if (paidInSession) {
            DataChangeEvent dataChangeEvent = new DataChangeEvent();
            EventBus.getDefault().post(dataChangeEvent);
        }
        ApiClient.getInstance().cancelHttpByName("readCommic");
        ApiClient.getInstance().cancelHttpByName("getUserMonay");
        ApiClient.getInstance().cancelHttpByName("buyComic");
        saveRecord();
        super.onDestroy();
        EventBus.getDefault().unregister(self);
    }

    /**
     * Runs on the main thread when the login status changes. It saves progress, then reloads the
     * comic so need-pay flags reflect the new login, and payPending makes the reload reopen the
     * pay popup for a paid current section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatusEvent event) {
        showLoading();
        saveRecord();
        payPending = true;
        getPresneter().readCartoom(comicId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports page pause and resume to the Umeng analytics agent.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Called once a purchase succeeds. It marks the comic paid and clears the need-pay flag of the
     * neighbour section selected by useNextSection, so the next button tap scrolls there; it also
     * dismisses the pay popup.
     */
    public void payFinish() {
        paidInSession = true;
        // A comic flagged paid lets showPayPop buy later sections directly when read mode is 1 and
        // the balance is at least 5.
        comic.setPay(true);
        if (useNextSection) {
            if (nextSectionIds.containsKey(sectionId)) {
                sectionNeedPay.put(nextSectionIds.get(sectionId), false);
            }
        }
        if (!useNextSection) {
            if (prevSectionIds.containsKey(sectionId)) {
                sectionNeedPay.put(prevSectionIds.get(sectionId), false);
            }
        }
        if (payPopup != null) {
            payPopup.dissmiss();
        }
    }

    /**
     * Posts two objects to EventBus subscribers: a ReadingRecord with comic details and the
     * current section and page, and a ReadProgress with the section id and sort.
     */
    public void saveRecord() {
        // Nothing is saved before the first successful load.
        if (comic == null) {
            return;
        }
        ReadingRecord record = new ReadingRecord();
        record.setComicAuthor(comicAuthor);
        record.setComicId(comicId);
        record.setComicImg(comicImage);
        record.setSectionSize(sectionCount);
        record.setComicAppName(appName);
        record.setComicSectionId(sectionId);
        record.setComicSectionPage(sectionPage);
        record.setComicItemSectionId(itemSectionId);
        record.setComicItemPosition(itemPosition);
        record.setStatus("OPEN");
        EventBus.getDefault().post(record);
        ReadProgress progress = new ReadProgress();
        progress.setLastSectionId(sectionId);
        progress.setReadSection(sectionPage + "");
        EventBus.getDefault().post(progress);
    }

    /**
     * Receives the loaded comic and rebuilds every lookup map from scratch, so a reload after
     * login replaces stale pay flags. It then fills the adapter with all pages in section-list
     * order and scrolls to the saved page.
     */
    public void setCurrentComicData(ComicFullDetail comic) {
        if (comic == null) {
            return;
        }
        this.comic = comic;
        this.sectionNeedPay = new HashMap<>();
        this.sectionSorts = new HashMap<>();
        this.sectionItemCounts = new HashMap<>();
        this.nextSectionIds = new HashMap<>();
        this.prevSectionIds = new HashMap<>();
        this.sectionStartIndex = new HashMap<>();
        // A comic with status CLOSE shows a toast, has its status updated through the presenter
        // and closes the reader before any page is loaded.
        if (comic.getStatus().equals("CLOSE")) {
            showToast("该漫画已下架");
            getPresneter().updateComicStatus(comic.getId());
            AppManager.getAppManager().finishActivity(self);
            return;
        }
        List<ComicFullDetail.ComicItem.ComicSection> readDatas = new ArrayList<>();
        int prevSectionIndex = 0;
        int nowSectionIndex = 0;
        for (int i = 0; i < comic.getSectionList().size(); i++) {
            // prevSectionIndex counts the pages of sections sorted before sectionPage. Sorts 1, 2
            // and 3 with 10, 12 and 8 pages and sectionPage 3 give 22, which is section 3's first
            // adapter position when the list is in sort order.
            if (sectionPage > comic.getSectionList().get(i).getSort()) {
                prevSectionIndex += comic.getSectionList().get(i).getItemList().size();
            }
            nowSectionIndex = comic.getSectionList().get(i).getItemList().size() + nowSectionIndex;
            readDatas.addAll(comic.getSectionList().get(i).getItemList());
            sectionNeedPay.put(comic.getSectionList().get(i).getId(), comic.getSectionList().get(i).isNeedPay());
            sectionSorts.put(comic.getSectionList().get(i).getId(), comic.getSectionList().get(i).getSort());
            sectionItemCounts.put(comic.getSectionList().get(i).getId(), comic.getSectionList().get(i).getItemList().size());
            // The last section gets no next entry and the first gets no previous one; the section
            // buttons test these keys to show their end-of-list toasts.
            if (i < comic.getSectionList().size() - 1) {
                nextSectionIds.put(comic.getSectionList().get(i).getId(), comic.getSectionList().get(i + 1).getId());
            }
            if (i > 0) {
                prevSectionIds.put(comic.getSectionList().get(i).getId(), comic.getSectionList().get(i - 1).getId());
            }
            sectionStartIndex.put(comic.getSectionList().get(i).getId(), nowSectionIndex);
        }
        readAdapter.setmDatas(readDatas);
        sectionCount = comic.getSectionList().size();
        comicImage = comic.getImage();
        comicAuthor = comic.getAuthor();
        appName = comic.getAppName();
        // Only the first load picks the section from sectionPage; a reload keeps the section the
        // reader was on.
        if (sectionId == null) {
            sectionId = comic.getSectionList().get(sectionPage - 1).getId();
        }
        // The presenter's saved page offset within the section, plus the pages before that
        // section; offset 4 in the example above gives position 26.
        int index = getPresneter().getItemPosition(comicId, sectionId);
        int newIndex = index + prevSectionIndex;
        itemSectionId = readAdapter.getDatas().get(newIndex).getId();
        recyclerView.scrollToPosition(newIndex);
        // After a login reload, a paid current section opens the pay popup anchored on the page
        // list.
        if (payPending && sectionNeedPay.get(sectionId)) {
            payPending = false;
            showPayPop(recyclerView);
        }
        // Page sort, page id, section id and section sort are all re-read from the page actually
        // at newIndex, so the counters match what is scrolled to.
        itemPosition = readAdapter.getDatas().get(newIndex).getSort();
        itemSectionId = readAdapter.getDatas().get(newIndex).getId();
        sectionId = readAdapter.getDatas().get(newIndex).getSectionId();
        sectionPage = sectionSorts.get(sectionId);
        int sectionItemCount = sectionItemCounts.get(sectionId);
        // Shows the section sort, then itemPosition over the section's page count; page 5 of an
        // 8-page section reads 5/8.
        pageInfoText.setText("第" + sectionPage + "话      " + itemPosition + "/" + sectionItemCount);
        sectionText.setText("第" + sectionPage + "话");
    }

    /**
     * Swaps the loading animation for the page list.
     */
    public void showIndex() {
        loadingAnimation.stop();
        recyclerView.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.GONE);
    }

    public void showLoginPop() {
        // Does nothing while a login popup is already showing, so repeated taps don't stack
        // popups.
        if (loginPopup != null && loginPopup.getPopupWindow().isShowing()) {
            return;
        }
        LinearLayout popLayout = (LinearLayout) LayoutInflater.from(self).inflate(R.layout.dialog_comic_read_tip, null);
        TextView cancelText = popLayout.findViewById(R.id.cancel);
        TextView loginText = popLayout.findViewById(R.id.login);
        cancelText.setOnClickListener(new DismissClickListener(this));
        loginText.setOnClickListener(new LoginClickListener(this));
        // The popup is full screen width and 149dp high, anchored at the bottom of the page list
        // with the background dimmed.
        loginPopup = new CustomPopWindow.PopupWindowBuilder(self)
                .setView(popLayout)
                .size(getWindowManager().getDefaultDisplay().getWidth(), DisplayUtil.dp2px(self, 149))
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create().showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
        finishOnDismiss = true;
        loginPopup.getPopupWindow().setOnDismissListener(new LoginPopupDismissListener(this));
    }

    public void showPayPop(View v) {
        // As with the login popup, only one pay popup is shown at a time.
        if (payPopup != null && payPopup.getPopupWindow().isShowing()) {
            return;
        }
        // Automatic purchase: if the comic is flagged paid, read mode is 1 and the balance is at
        // least 5, the target section is bought without showing the popup.
        if (comic.isPay() && getPresneter().getReadModel() == 1 && getPresneter().getMoney() >= 5) {
            showLoading();
            getPresneter().payMoney(
                    comicAuthor, comicId, comicImage, sectionCount, appName,
                    (useNextSection ? nextSectionIds : prevSectionIds).get(sectionId),
                    sectionSorts.get((useNextSection ? nextSectionIds : prevSectionIds).get(sectionId)),
                    itemSectionId, itemPosition);
            return;
        }
        ConstraintLayout menuView = (ConstraintLayout) LayoutInflater.from(self).inflate(R.layout.dialog_read_pay, null);
        TextView chapterNum = menuView.findViewById(R.id.chapter_num);
        // The title shows the sort of the section being bought, not the current one.
        chapterNum.setText("第" + sectionSorts.get((useNextSection ? nextSectionIds : prevSectionIds).get(sectionId)) + "话");

        //激励视频观看
        TextView videoText = menuView.findViewById(R.id.video_watch_text);
        videoText.setOnClickListener(new VideoPayClickListener(this));

        //分享观看
        TextView shareText = menuView.findViewById(R.id.share_watch_click);
        shareText.setOnClickListener(new ShareClickListener(this, shareText));

        TextView payText = menuView.findViewById(R.id.pay_watch_click);
        payText.setOnClickListener(new PayClickListener(this));

        final TextView balanceText = menuView.findViewById(R.id.balance);
        balanceText.setText("萝贝余额：" + getPresneter().getMoney());

        final TextView readModeText = menuView.findViewById(R.id.read_mode_click);
        getPresneter().setReadModel(true);

        readModeText.setOnClickListener(new ReadModeClickListener(this,readModeText));

        // The popup is full width and 326dp high, bottom-anchored on v, with outside touches set
        // not to dismiss it.
        payPopup = new CustomPopWindow.PopupWindowBuilder(self)
                .setView(menuView)
                .size(getWindowManager().getDefaultDisplay().getWidth(), DisplayUtil.dp2px(self, 326))
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .enableOutsideTouchableDissmiss(false) // 是否PopupWindow 以外触摸dissmiss
                .create()
                .showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Any dismissal now finishes the reader, unless an option listener clears this flag before
        // dismissing.
        finishOnDismiss = true;
        payPopup.getPopupWindow().setOnDismissListener(new PopupDismissListener(this));
    }

}
