/*
 * Robolectric tests that drive CommicDetailActivity against the test server and check what it
 * shows and what it leads to. Most tests open the screen through ComicJobs.detail, log a member in
 * with a chosen server balance through login, and click chapter cells through tap. They then check
 * the grid as a sorts string, the popups, the next started activity, the server balance and the
 * stored prefs or history. The server, UserPrefs and HistoryManager hold state that carries from
 * one step of a test to the next, so each test sets up its own member and comic. Tests that change
 * the comic status or the network client undo the change in a finally block.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.model.ComicDetail;
import com.telbenex.zcomic.model.base.ReadProgress;
import com.telbenex.zcomic.model.entity.greendao.HistoryEntity;
import com.telbenex.zcomic.start.main.MainActivity;
import com.telbenex.zcomic.tab.index.list.CommicListActivity;
import com.telbenex.zcomic.tab.index.page.ReadActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import app.net.RetrofitClient;
import retrofit2.Retrofit;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: the comic detail screen and what it leads to. */
public class DetailJobsTest extends ComicJobs {

    /**
     * Renders the detail's grid as ComicJobs.sorts does. For example "1 2 3 4$ 5$ 6$ 7$ …" means
     * chapters 4 to 7 are paid and the last cell opens the full list.
     */
    static String sorts(CommicDetailActivity a) {
        return sorts(a.chapterAdapter.getDatas());
    }

    /**
     * Returned so that tap can lay the grid out and click a cell by adapter position.
     */
    static RecyclerView grid(CommicDetailActivity a) {
        return a.findViewById(R.id.chapterRecycler);
    }

    /**
     * Finds a chapter by its sort number and skips the "…" cell. Positions move when the order
     * flips, so tests look cells up by chapter rather than by a fixed index. Throws AssertionError
     * if the chapter has no cell.
     */
    static int cell(CommicDetailActivity a, int sort) {
        return cell(a.chapterAdapter.getDatas(), sort);
    }

    /** Job 1: a list tap opens the detail: cover data, labels, chapters, the intro (cut to two lines on this narrow screen, tap to expand), guess-like opens another. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w200dp-h600dp")
    public void job1_opensFromAListAndShowsTheComic() {
        // Opens the module list md03, which ListJobsTest shows as cm01 cm03 cm05. So row 0 here is
        // cm01.
        Intent li = new Intent(RuntimeEnvironment.getApplication(), CommicListActivity.class)
                .putExtra(CommicListActivity.TITLE, "精选").putExtra(CommicListActivity.IS_SHOW_STATUS, false)
                .putExtra(CommicListActivity.ID, "md03").putExtra(CommicListActivity.TYPE, CommicListActivity.MODULE);
        CommicListActivity list = start(CommicListActivity.class, li);
        RecyclerView rows = list.findViewById(R.id.commic_list_rv);
        // tap needs a bound view holder at position 0, so the test waits until all three rows are
        // in the adapter.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        tap(rows, 0);
        CommicDetailActivity a = next(list, CommicDetailActivity.class);
        // Waits for both the comic and the guess list, because the checks below read both.
        waitUntil(() -> a.comic != null && a.guessAdapter.getItemCount() > 0);
        assertEquals("星辰剑客", text(a, R.id.titleText));
        assertEquals("林风", text(a, R.id.authorText));
        assertEquals("热度值5.8万", text(a, R.id.heatText));
        assertEquals("连载中", text(a, R.id.progressText));
        assertEquals("更新至8话", text(a, R.id.updateText));
        assertEquals("阅读 第1话", text(a, R.id.readButton));
        assertEquals(3, ((LinearLayout) a.findViewById(R.id.labelLayout)).getChildCount());
        // cm01 has eight chapters, so all of them fit in the grid and no "…" cell appears. Compare
        // cm05, which has nine chapters.
        assertEquals("1 2 3 4$ 5$ 6$ 7$ 8$", sorts(a));
        assertEquals(View.GONE, a.findViewById(R.id.loadingView).getVisibility());

        // On the 200dp-wide screen the intro is longer than two lines, so exactly one
        // ExpandTextSpan is attached. Clicking it puts the full remark in the view.
        ExpandTextSpan[] more = ((Spanned) a.introText.getText()).getSpans(0, a.introText.length(), ExpandTextSpan.class);
        assertEquals(1, more.length);
        more[0].onClick(a.introText);
        assertEquals(a.comic.getRemark(), a.introText.getText().toString());

        // The first guess must be a different comic. Only then does the started detail's comicId
        // show that the tap opened another comic.
        String other = a.guessAdapter.getDatas().get(0).getId();
        assertFalse("cm01".equals(other));
        tap((RecyclerView) a.findViewById(R.id.guessRecycler), 0);
        assertEquals(other, next(a, CommicDetailActivity.class).comicId);
    }

    /** Job 2: collecting asks for login first, then toggles; the state is back on the next open and on the shelf. */
    @Test
    public void job2_collectAndUncollect() {
        // A guest clicking collect gets the login popup. unLoginButton dismisses it, which is why
        // loginButton is no longer found.
        CommicDetailActivity anon = detail("cm02");
        anon.findViewById(R.id.bottomLayout).performClick();
        popup(anon, R.id.unLoginButton).performClick();
        assertNull(popup(anon, R.id.loginButton));

        login(0);
        CommicDetailActivity a = detail("cm02");
        assertEquals("收藏", text(a, R.id.collectionText));
        a.findViewById(R.id.bottomLayout).performClick();
        // The collect request finishes later, so the test polls the activity's collected flag
        // before it reads the label.
        waitUntil(() -> a.collected);
        assertEquals("已收藏", text(a, R.id.collectionText));
        assertTrue(toasted("漫画收藏成功啦 φ(>ω<*)"));
        boolean onShelf = false;
        // Collecting also puts a row for the comic into HistoryManager's collection list, which is
        // the shelf.
        for (HistoryEntity h : HistoryManager.getInstance().getCollectionList()) onShelf |= h.getComicId().equals("cm02");
        assertTrue(onShelf);

        // A fresh screen gets the collected state from the server, so the state also shows on the
        // next open.
        CommicDetailActivity again = detail("cm02");
        assertEquals("已收藏", text(again, R.id.collectionText));
        again.findViewById(R.id.bottomLayout).performClick();
        waitUntil(() -> !again.collected);
        assertEquals("收藏", text(again, R.id.collectionText));
        assertFalse(detail("cm02").comic.isCollected());
    }

    /** Job 3 (detail side): the sort toggle flips the grid; the "• • •" cell opens the full list in the same order. */
    @Test
    public void job3_sortAndOpenTheFullChapterList() {
        // cm05 has nine chapters. The grid shows seven of them and then the "…" cell.
        CommicDetailActivity a = detail("cm05");
        assertEquals("1 2 3 4$ 5$ 6$ 7$ …", sorts(a));
        // Clicking collectLayout flips the grid order. Reversed, the grid shows chapters 9 down to
        // 3 before "…". The label then reads "正序", and it goes back to "倒序" once the ascending
        // order returns, so the label names the order that a click would switch to.
        a.findViewById(R.id.collectLayout).performClick();
        assertEquals("9$ 8$ 7$ 6$ 5$ 4$ 3 …", sorts(a));
        assertEquals("正序", text(a, R.id.sortText));
        // Position 7 is the "…" cell. Its intent carries the whole ComicDetail as "chapter" and
        // the current order as "isSort". The default passed here is true, so reading false shows
        // the extra was set.
        tap(grid(a), 7);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("cm05", ((ComicDetail) intent.getSerializableExtra("chapter")).getId());
        assertFalse(intent.getBooleanExtra("isSort", true));
        a.findViewById(R.id.collectLayout).performClick();
        assertEquals("1 2 3 4$ 5$ 6$ 7$ …", sorts(a));
        assertEquals("倒序", text(a, R.id.sortText));
    }

    /** Job 4: the read button and a free chapter open the reader there; leaving it saves the place, which the read button shows. */
    @Test
    public void job4_readAndContinue() {
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        CommicDetailActivity a = detail("cm03");
        // With no saved progress, the read button opens chapter 1. INDEX carries the chapter
        // number, not a zero-based position: chapter 4 is sent as 4 elsewhere in these tests.
        a.readButton.performClick();
        Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals("cm03", read.getStringExtra(ReadActivity.COMMIC_ID));
        assertEquals(1, read.getIntExtra(ReadActivity.INDEX, 0));
        tap(grid(a), cell(a, 3));
        ReadActivity reader = next(a, ReadActivity.class);
        // The reader loads its comic later, so the test waits until it shows chapter 3.
        waitUntil(() -> text(reader, R.id.cur_section).equals("第3话"));
        reader.findViewById(R.id.back_layout).performClick();
        closed(reader);
        // Leaving the reader updates the open detail's button and saves a history row with section
        // cm03s03. A freshly opened detail shows the same place.
        assertEquals("继续阅读 第3话", a.readButton.getText().toString());
        assertEquals("cm03s03", HistoryManager.getInstance().getHistoryListByComicId("cm03", 0).get(0).getComicSectionId());
        assertEquals("继续阅读 第3话", detail("cm03").readButton.getText().toString());
    }

    /** Job 5: a paid chapter with enough balance is bought (5 off) and opens; too little shows the message; logged out asks to log in. */
    @Test
    public void job5_buyAPaidChapter() {
        // A guest tapping a paid chapter gets the login popup instead of the pay popup.
        CommicDetailActivity anon = detail("cm01");
        tap(grid(anon), cell(anon, 4));
        assertNotNull(popup(anon, R.id.loginButton));

        // With a balance of 3, which is below the price of 5, paying only shows the shortfall
        // message and the server balance stays at 3.
        String poor = login(3);
        CommicDetailActivity p = detail("cm01");
        tap(grid(p), cell(p, 4));
        assertEquals("萝贝余额：3", text(popup(p, R.id.myMoneyText)));
        popup(p, R.id.payChapterText).performClick();
        assertTrue(toasted(p.getString(R.string.credit_limit_deficiency)));
        assertEquals(3, server.balance(poor));

        String rich = login(12);
        CommicDetailActivity a = detail("cm01");
        tap(grid(a), cell(a, 4));
        assertEquals("第4话", text(popup(a, R.id.sectionNumberText)));
        popup(a, R.id.payChapterText).performClick();
        // getSectionList is in ascending order, so index 3 is chapter 4. The purchase is 12 − 5 =
        // 7 on the server. The reader then opens at INDEX 4 and the pay popup closes.
        waitUntil(() -> !a.comic.getSectionList().get(3).isNeedPay());
        assertEquals(7, server.balance(rich));
        Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals(4, read.getIntExtra(ReadActivity.INDEX, 0));
        assertNull(popup(a, R.id.payChapterText));
        // The stored balance in UserPrefs is updated later than the server's, hence the separate
        // wait. A fresh detail then shows chapter 4 unlocked for this member.
        waitUntil(() -> "7".equals(new UserPrefs().getMoney()));
        assertEquals("1 2 3 4 5$ 6$ 7$ 8$", sorts(detail("cm01")));
    }

    /** Job 6 (detail popup): a watched video pays 5, share opens the share popup, the auto-buy switch flips and is kept. */
    @Test
    public void job6_payPopupVideoShareAndAutoBuy() {
        String id = login(10);
        CommicDetailActivity a = detail("cm01");
        tap(grid(a), cell(a, 5));
        popup(a, R.id.videoChapterText).performClick();
        // Watching the video adds 5, so the balance goes from 10 to 15.
        waitUntil(() -> server.balance(id) == 15);
        // Each click on readModeText flips the stored read model between 1 and 0. One click gives
        // 0. Two more clicks give 1 and then 0 again.
        assertEquals(1, new UserPrefs().getReadModel());
        popup(a, R.id.readModeText).performClick();
        assertEquals(0, new UserPrefs().getReadModel());
        popup(a, R.id.readModeText).performClick();
        popup(a, R.id.readModeText).performClick();
        assertEquals(0, new UserPrefs().getReadModel());
        // Share replaces the pay popup with the share popup.
        popup(a, R.id.shareText).performClick();
        assertNull(popup(a, R.id.payChapterText));
        assertNotNull(popup(a, R.id.ll_wechat_share));
    }

    /** Job 8: a comic the backend took down: toast, the local row marked CLOSE, the screen closes. */
    @Test
    public void job8_comicTakenDown() {
        login(0);
        CommicDetailActivity a = detail("cm04");
        // The comic is collected first so that a local row exists to be marked CLOSE.
        a.findViewById(R.id.bottomLayout).performClick();
        waitUntil(() -> a.collected);
        server.setComicStatus("cm04", "CLOSE");
        try {
            CommicDetailActivity closed = detail("cm04");
            assertTrue(closed.isFinishing());
            assertTrue(toasted("该漫画已下架"));
            assertEquals("CLOSE", HistoryManager.getInstance().getHistoryListByComicId("cm04", 1).get(0).getStatus());
        } finally {
            // The comic status is restored even if an assertion fails, so later tests can still
            // open cm04.
            server.setComicStatus("cm04", "OPEN");
        }
    }

    /** Job 9: share asks for login, then offers WeChat and QQ; neither is installed here, which the app says; with QQ installed the QR image goes to it. */
    @Test
    public void job9_shareAComic() {
        CommicDetailActivity anon = detail("cm01");
        // Sharing as a guest asks the user to log in first.
        anon.shareButton.performClick();
        assertNotNull(popup(anon, R.id.loginButton));

        login(0);
        CommicDetailActivity a = detail("cm01");
        a.shareButton.performClick();
        popup(a, R.id.ll_wechat_share).performClick();
        assertTrue(toasted("您还未安装微信"));
        popup(a, R.id.ll_qq_share).performClick();
        assertTrue(toasted("您还未安装QQ"));
        // The share taps store the comic id in UserPrefs.
        assertEquals("cm01", new UserPrefs().getShareComicId());

        // Installing a package named for QQ in the shadow package manager makes the app see QQ as
        // present.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(a.getPackageManager()).installPackage(qq);
        // FileProvider keeps its roots in a static cache, which would still name an earlier test's storage folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        popup(a, R.id.ll_qq_share).performClick();
        // The test polls because the image share may start its activity later.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The started activity wraps the QQ intent in EXTRA_INTENT. That inner intent is aimed at
        // the QQ package and carries the image as EXTRA_STREAM.
        Intent toQq = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mobileqq", toQq.getComponent().getPackageName());
        assertNotNull(toQq.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Job 10: a network failure shows the retry popup; retry loads the comic. */
    @Test
    public void job10_retryAfterNetworkFailure() {
        RetrofitClient client = RetrofitClient.getInstance();
        Retrofit live = ReflectionHelpers.getField(client, "baseRetrofit");
        ReflectionHelpers.setField(client, "baseRetrofit", new Retrofit.Builder().baseUrl("http://127.0.0.1:1/").build());
        CommicDetailActivity a;
        try {
            a = start(CommicDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommicDetailActivity.class)
                    .putExtra(CommicDetailActivity.COMMIC_ID, "cm02"));
            CommicDetailActivity x = a;
            waitUntil(() -> popup(x, R.id.tv_comic_pay_confirm) != null);
            assertNull(a.comic);
        } finally {
            // The live client is restored before the retry is clicked, so the retry reaches the
            // test server.
            ReflectionHelpers.setField(client, "baseRetrofit", live);
        }
        popup(a, R.id.tv_comic_pay_confirm).performClick();
        CommicDetailActivity x = a;
        waitUntil(() -> x.comic != null);
        assertEquals("校园恋曲", text(a, R.id.titleText));
        assertNull(popup(a, R.id.tv_comic_pay_confirm));
    }

    /** Rule: needPay is per member: a chapter one member bought stays paid for another and for guests. */
    @Test
    public void rule_needPayPerMember() {
        // The member buys chapter 6, which is index 5 in the ascending section list. A fresh
        // screen for this member shows chapter 6 free. A new member, and a guest with the login
        // flag and user id cleared, still see it paid.
        login(10);
        CommicDetailActivity a = detail("cm03");
        tap(grid(a), cell(a, 6));
        popup(a, R.id.payChapterText).performClick();
        waitUntil(() -> !a.comic.getSectionList().get(5).isNeedPay());
        assertEquals("1 2 3 4$ 5$ 6 7$", sorts(detail("cm03")));
        login(10);
        assertEquals("1 2 3 4$ 5$ 6$ 7$", sorts(detail("cm03")));
        new UserPrefs().setIsLoginStatus(false);
        new UserPrefs().setUserId("");
        assertEquals("1 2 3 4$ 5$ 6$ 7$", sorts(detail("cm03")));
    }

    /** Rule: paying needs a balance of at least 5: 5 buys, 4 does not. */
    @Test
    public void rule_balanceThreshold() {
        String four = login(4);
        CommicDetailActivity a = detail("cm02");
        tap(grid(a), cell(a, 4));
        // With a balance of 4, the pay click changes nothing on the server. With a balance of 5,
        // the buy takes it to exactly 0.
        popup(a, R.id.payChapterText).performClick();
        assertEquals(4, server.balance(four));
        String five = login(5);
        CommicDetailActivity b = detail("cm02");
        tap(grid(b), cell(b, 4));
        popup(b, R.id.payChapterText).performClick();
        waitUntil(() -> server.balance(five) == 0);
    }

    /** Rule: grid cells, the read button and the pay popup name the same chapter in either order; the order survives updates. */
    @Test
    public void rule_sortAndIndexMapping() {
        String id = login(10);
        CommicDetailActivity a = detail("cm05");
        // Reversed, grid position 0 is chapter 9, and the pay popup names chapter 9.
        a.findViewById(R.id.collectLayout).performClick();
        tap(grid(a), 0);
        assertEquals("第9话", text(popup(a, R.id.sectionNumberText)));
        popup(a, R.id.payChapterText).performClick();
        waitUntil(() -> server.balance(id) == 5);
        // Buying unlocks index 8 (chapter 9) and leaves index 7 (chapter 8) paid. This shows that
        // the section list stays ascending while the grid is reversed. The reader then opens at
        // INDEX 9.
        assertFalse(a.comic.getSectionList().get(8).isNeedPay());
        assertTrue(a.comic.getSectionList().get(7).isNeedPay());
        assertEquals(9, shadowOf(a).getNextStartedActivity().getIntExtra(ReadActivity.INDEX, 0));
        // After the purchase the grid keeps the reversed order and the label still reads "正序".
        assertEquals("9 8$ 7$ 6$ 5$ 4$ 3 …", sorts(a));
        assertEquals("正序", text(a, R.id.sortText));

        // Posting a ReadProgress for section cm05s06 stands for the reader reporting progress. The
        // grid order is unchanged, and the read button then targets chapter 6, which is paid for
        // this member, so the pay popup opens.
        ReadProgress progress = new ReadProgress();
        progress.setLastSectionId("cm05s06");
        progress.setReadSection("6");
        EventBus.getDefault().post(progress);
        assertEquals("9 8$ 7$ 6$ 5$ 4$ 3 …", sorts(a));
        a.readButton.performClick();
        assertEquals("第6话", text(popup(a, R.id.sectionNumberText)));
    }
}
