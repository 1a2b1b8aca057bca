/*
 * Checks the bookshelf tab's history, bought and collected pages against local greenDAO history,
 * the stub server and bus events. page() finds a child fragment of the shelf tab by class, and
 * tap() clicks a row and checks the comic id in the intent it starts. Both read the main field, so
 * openMain's result must be stored there first. While logged out, history lists local rows and the
 * other pages show a login prompt. After a LoginStatusEvent, MoneyEvent or CollectionState, the
 * pages reload from the server.
 */
package com.telbenex.zcomic.tab.bookshelf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.ServerTest;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.history.ui.HistoryFragment;
import com.telbenex.zcomic.login.login.LoginActivity;
import com.telbenex.zcomic.model.base.CollectionState;
import com.telbenex.zcomic.model.base.LoginStatusEvent;
import com.telbenex.zcomic.model.base.MoneyEvent;
import com.telbenex.zcomic.purchase.buy.BuyFragment;
import com.telbenex.zcomic.purchase.collect.CollectFragment;
import com.telbenex.zcomic.start.main.MainActivity;
import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;
import com.telbenex.zcomic.tab.index.page.ReadActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5, jobs 4 (reading history) and 5 (bought and collected comics), on the bookshelf tab of the main screen. */
public class BookshelfJobsTest extends ServerTest {

    private MainActivity main;

    /**
     * Throws an AssertionError naming the class when the shelf has no such child fragment.
     */
    private View page(Class<? extends Fragment> cls) {
        for (Fragment f : tab(main, "书架").getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError(cls);
    }

    /**
     * Expects the started screen's intent to carry comicId under CommicDetailActivity.COMMIC_ID.
     */
    private void tap(View list, int position, Class<?> cls, String comicId) {
        row(list, position).performClick();
        assertEquals(comicId, started(main, cls).getStringExtra(CommicDetailActivity.COMMIC_ID));
    }

    @Test
    public void historyIsLocalWhenLoggedOutAndTheServersWhenLoggedIn() throws Exception {
        HistoryManager db = HistoryManager.getInstance();
        db.addHistory("作者", "cm03", "", 8, "午夜侦探", "cm03s01", 1, "cm03s01p1", 1, 0, 0, "OPEN");
        // The short sleep makes the second row newer, and row 0 below shows that the newer row is
        // listed first.
        Thread.sleep(5);
        db.addHistory("作者", "cm06", "", 8, "旧城往事", "cm06s01", 1, "cm06s01p1", 1, 0, 0, "CLOSE");
        main = openMain();
        View history = page(HistoryFragment.class).findViewById(R.id.historyList);
        assertEquals(2, count(history));
        assertEquals("旧城往事", rowText(history, 0, R.id.id_tv_buy_name));
        row(history, 0).performClick();                      // off the shelf: no detail
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(history, 1, CommicDetailActivity.class, "cm03");
        // The row's button starts the reader for the same comic.
        row(history, 1).findViewById(R.id.id_bt_buy).performClick();
        assertEquals("cm03", started(main, ReadActivity.class).getStringExtra(ReadActivity.COMMIC_ID));

        String member = logInNewMember(randomPhone("139"), "123456");
        // Saves a record on the server directly. The shelf shows it only after the login event,
        // which replaces the two local rows with the server's single row.
        callBackend("rest/comicSection/saveRecord.do?memberId=" + member + "&comicId=cm01&sectionId=cm01s02&sectionItemId=cm01s02p1");
        EventBus.getDefault().post(new LoginStatusEvent());
        waitUntil(() -> count(history) == 1);
        assertEquals("星辰剑客", rowText(history, 0, R.id.id_tv_buy_name));

        callBackend("rest/comicSection/saveRecord.do?memberId=" + member + "&comicId=cm05&sectionId=cm05s01&sectionItemId=cm05s01p1");
        ((RefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil(() -> count(history) == 2);
        assertEquals("机甲黎明", rowText(history, 0, R.id.id_tv_buy_name));
        assertEquals(2, db.getHistoryList(1).size());         // the server's rows are kept locally too
    }

    @Test
    public void historyOutlivesAnAppUpdate() {
        HistoryManager db = HistoryManager.getInstance();
        db.addHistory("作者", "cm03", "", 8, "午夜侦探", "cm03s01", 1, "cm03s01p1", 1, 0, 0, "OPEN");
        // the file as an older version of the app left it, then the updated app opens it
        Context app = RuntimeEnvironment.getApplication();
        // Opens the database file outside greenDAO and sets its schema version to 1, so the next
        // initGreenDao opens it as an older file; the local row must still be readable afterwards.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(app.getDatabasePath("zhaiyin.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        file.setVersion(1);
        file.close();
        db.initGreenDao(app);
        assertEquals("午夜侦探", db.getHistoryList(0).get(0).getComicAppName());
    }

    @Test
    public void boughtAndCollectedSitBehindLoginAndRefreshOnEvents() throws Exception {
        main = openMain();
        View buy = page(BuyFragment.class), collect = page(CollectFragment.class);
        View bought = buy.findViewById(R.id.list_v), collected = collect.findViewById(R.id.list_v);
        View buyLogin = buy.findViewById(R.id.login_lay), collectLogin = collect.findViewById(R.id.login_lay);
        assertEquals(View.VISIBLE, buyLogin.getVisibility());
        assertEquals(View.VISIBLE, collectLogin.getVisibility());
        // While logged out, the collected list is hidden and the prompt takes its place.
        assertEquals(View.GONE, collected.getVisibility());
        buyLogin.findViewById(R.id.login_b).performClick();
        started(main, LoginActivity.class);

        String member = logInNewMember(randomPhone("139"), "123456");
        // The balance of 100 lets the order below go through.
        server.setBalance(member, 100);
        callBackend("rest/order/save.do?memberId=" + member + "&comicId=cm01&sectionId=cm01s04");
        callBackend("rest/comic/collect.do?memberId=" + member + "&comicId=cm03");
        EventBus.getDefault().post(new LoginStatusEvent());
        // Collected shows 2 for one collected comic, because its last row is the add tile that is
        // tapped later.
        waitUntil(() -> count(bought) == 1 && count(collected) == 2);
        assertEquals(View.GONE, buyLogin.getVisibility());
        assertEquals("星辰剑客", rowText(bought, 0, R.id.id_tv_buy_name));
        tap(bought, 0, CommicDetailActivity.class, "cm01");
        assertEquals("午夜侦探", rowText(collected, 0, R.id.id_tv_name));
        tap(collected, 0, CommicDetailActivity.class, "cm03");

        callBackend("rest/order/save.do?memberId=" + member + "&comicId=cm02&sectionId=cm02s04");
        EventBus.getDefault().post(new MoneyEvent());           // what a purchase posts
        waitUntil(() -> count(bought) == 2);
        callBackend("rest/comic/collect.do?memberId=" + member + "&comicId=cm04");
        EventBus.getDefault().post(new CollectionState());      // what collecting posts
        waitUntil(() -> count(collected) == 3);

        row(collected, 2).performClick();                       // the add tile goes to the home tab
        assertTrue(shown(main, "首页").isVisible());

        // Only the stored flag is cleared; the pages change once the event is posted.
        new UserPrefs().setIsLoginStatus(false);
        EventBus.getDefault().post(new LoginStatusEvent());    // logged out: the prompt is back
        assertEquals(View.VISIBLE, buyLogin.getVisibility());
        assertEquals(View.GONE, collected.getVisibility());
    }
}
