package com.telbenex.zcomic.tab.index.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telbenex.zcomic.ServerTest;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.model.ComicDetail;

import android.os.Looper;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the detail, chapter-list and reader job tests (issue 6). */
public abstract class ComicJobs extends ServerTest {

    private static final Random RANDOM = new Random();

    /** A new member with this balance, logged in the way LoginCallback leaves the prefs; the Me tab stores the balance. */
    public static String login(int balance) {
        String id = server.addMember("139" + (10000000 + RANDOM.nextInt(89999999)), "abc123");
        server.setBalance(id, balance);
        UserPrefs prefs = new UserPrefs();
        prefs.setUserId(id);
        prefs.setIsLoginStatus(true);
        prefs.setMoney(String.valueOf(balance));
        return id;
    }

    private static final Map<Activity, ActivityController<?>> RUNNING = new HashMap<>();

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        RUNNING.put(c.get(), c);
        return c.get();
    }

    /** Lets Android finish the lifecycle of an activity that has called finish() (as the system does next). */
    public static void closed(Activity a) {
        assertTrue(a.isFinishing());
        RUNNING.remove(a).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a few display frames pass, so views lay out (and lists scroll) as on a device. */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Destroys what the test left open, so no screen stays subscribed to EventBus for the next test. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> c : RUNNING.values()) c.pause().stop().destroy();
        RUNNING.clear();
    }

    /** Starts the activity that `from` asked Android to start last, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The detail screen as CommicDetailActivity.intoActivity opens it, once its comic has arrived. */
    public static CommicDetailActivity detail(String comicId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommicDetailActivity.class)
                .putExtra(CommicDetailActivity.COMMIC_ID, comicId);
        CommicDetailActivity a = start(CommicDetailActivity.class, intent);
        waitUntil(() -> a.comic != null || a.isFinishing());
        return a;
    }

    /** Taps row `position` of a list the way a finger would (laid out first, as on screen). */
    public static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Chapter sorts as a grid shows them: "$" marks a paid one, "…" the cell that opens the full list. */
    public static String sorts(List<ComicDetail.ComicSection> cells) {
        StringBuilder s = new StringBuilder();
        for (ComicDetail.ComicSection c : cells) s.append(c.isLastChapter() ? "…" : c.getSort() + (c.isNeedPay() ? "$" : "")).append(' ');
        return s.toString().trim();
    }

    public static int cell(List<ComicDetail.ComicSection> cells, int sort) {
        for (int i = 0; i < cells.size(); i++) if (!cells.get(i).isLastChapter() && cells.get(i).getSort() == sort) return i;
        throw new AssertionError("no cell for chapter " + sort);
    }

    /** The view with this id in a popup window of the activity that is showing now, or null. */
    public static View popup(Activity a, int id) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            Context owner = windows.get(i).getContext();
            while (owner instanceof ContextWrapper && owner != a) owner = ((ContextWrapper) owner).getBaseContext();
            if (v != null && owner == a && windows.get(i) != a.getWindow().getDecorView()) return v;
        }
        return null;
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Whether the latest toast (plain or the app's custom TextView toast) says this. */
    public static boolean toasted(String message) {
        Toast t = ShadowToast.getLatestToast();
        return t != null && (message.equals(ShadowToast.getTextOfLatestToast())
                || t.getView() instanceof TextView && message.equals(((TextView) t.getView()).getText().toString()));
    }
}
