/*
 * Main screen hosting four bottom tabs. readArguments sets the layout, and initView finds the tab
 * bar and pop-up text. initEvent registers for EventBus events, starts the presenter's startup
 * logic, builds the tabs and schedules an interstitial ad load. While registered, every
 * ReadingRecord event is handed to the presenter to save progress; onDestroy cancels pending HTTP
 * calls and unregisters. Back presses go through the presenter's two-press exit check.
 */
package com.telbenex.zcomic.start.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.hjm.bottomtabbar.BottomTabBar;
import com.kuaiyou.loader.AdViewInstlManager;
import com.umeng.analytics.MobclickAgent;
import app.mvp.BaseActivity;
import app.net.ApiClient;
import ui.statusbar.StatusBarHelper;
import app.util.ToastUtil;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.base.ReadingRecord;
import com.telbenex.zcomic.tab.bookshelf.BookshelfFragment;
import com.telbenex.zcomic.home.HomeFragment;
import com.telbenex.zcomic.user.profile.UserFragment;
import com.telbenex.zcomic.tab.welfare.WelfareFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Timer;

public class MainActivity extends BaseActivity<MainActivity,MainPresenter> {

    /**
     * Alias for this, used as both the MVP view and the Android context below.
     */
    private MainActivity context = this;


    public static void intoActivity(FragmentActivity fa){
        fa.startActivity(new Intent(fa,MainActivity.class));
    }

    private BottomTabBar mBottomTabBar;

    private TextView mPopTv;

    AdViewInstlManager adManager;



    @Override
    public MainPresenter createPresneter() {
        return new MainPresenter();
    }

    @Override
    public MainActivity createView() {
        return context;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // The layout is set here, and the findViewById lookups in initView need it to be in place
        // first.
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mBottomTabBar = findViewById(R.id.bottom_tab_bar);
        mPopTv = findViewById(R.id.main_pop_tv);
    }

    @Override
    protected void initEvent() {
        StatusBarHelper.hideStatusBar(context);
        // Registration must precede any posted ReadingRecord for onMessageEvent to receive it;
        // onDestroy undoes it.
        EventBus.getDefault().register(context);
        getPresneter().mainInitLogic();
        // Tabs are indexed in the order they are added: 0 home, 1 bookshelf, 2 welfare, 3 user.
        // setTabIndex uses that numbering.
        mBottomTabBar.init(getSupportFragmentManager())
                .setImgSize(25, 25)
                .setFontSize(10)
                .setTabPadding(5, 2, 3)
                .setChangeColor(getResources().getColor(R.color.main_color), Color.parseColor("#e2e2e2"))
                .addTabItem(getResources().getString(R.string.str_tab_one), R.mipmap.ic_tab_index_select, R.mipmap.ic_tab_index, HomeFragment.class)
                .addTabItem(getResources().getString(R.string.str_tab_two), R.mipmap.ic_tab_bookshelf_select, R.mipmap.ic_tab_bookshelf, BookshelfFragment.class)
                .addTabItem("福利", R.mipmap.ic_index_tab_four_select, R.mipmap.ic_index_tab_four, WelfareFragment.class)
                .addTabItem(getResources().getString(R.string.str_tab_three), R.mipmap.ic_tab_user_select, R.mipmap.ic_tab_user, UserFragment.class)
                .isShowDivider(true)
                .setDividerColor(Color.parseColor("#C9C9C9"))
                .setTabBarBackgroundColor(getResources().getColor(R.color.white));
        // Runs LoadAdTask once, 3000 ms later, on the Timer's own background thread rather than
        // the main thread.
        new Timer().schedule(new LoadAdTask(context), 3000);
    }

    void loadInterstitialAd() {
        // Each call builds a new manager, replaces adManager, and attaches an AdListener bound to
        // this activity.
        adManager = new AdViewInstlManager(context, "YOUR_ADVIEW_APP_ID", "YOUR_ADVIEW_INSTL_POS_ID", false);
        adManager.setOnAdViewListener(new AdListener(context));
    }

    public void setTabIndex(int index) {
        mBottomTabBar.setCurrentTab(index);
    }

    public TextView getPopView() {
        return mPopTv;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2019 with RESULT_OK is handled. The returned data URI is shared as an
        // image through a system chooser, whose title is the same text as the subject.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
				case 2019:
					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.setType("image/*");
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享至：");
					shareIntent.putExtra(Intent.EXTRA_STREAM, data.getData());
					shareIntent = Intent.createChooser(shareIntent, "分享至：");
					context.startActivity(shareIntent);
					break;
			}
        }
    }

    /**
     * Delivered on the main thread whichever thread posted the record. Every field is passed
     * unchanged to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadingRecord messageUpdateReadProgress) {
        getPresneter().saveRecord(messageUpdateReadProgress.getComicAuthor(),
                messageUpdateReadProgress.getComicId(),
                messageUpdateReadProgress.getComicImg(),
                messageUpdateReadProgress.getSectionSize(),
                messageUpdateReadProgress.getComicAppName(),
                messageUpdateReadProgress.getComicSectionId(),
                messageUpdateReadProgress.getComicSectionPage(),
                messageUpdateReadProgress.getComicItemSectionId(),
                messageUpdateReadProgress.getComicItemPosition(),
                messageUpdateReadProgress.getStatus());
    }

    @Override
    public void onDestroy() {
        ApiClient.getInstance().cancelAllHttp();
        ToastUtil.toastCancel();
        super.onDestroy();
        // Unregisters after super.onDestroy, so no further ReadingRecord events reach this
        // activity.
        EventBus.getDefault().unregister(context);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent can time each visit to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the press. A first press only shows a toast; a second press
            // within 2 seconds exits the app and returns false, so default back handling runs too.
            return !getPresneter().isExitApp();
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
