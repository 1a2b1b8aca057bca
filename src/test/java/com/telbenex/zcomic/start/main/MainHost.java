package com.telbenex.zcomic.start.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.ServerTest;
import com.telbenex.zcomic.adapter.UserPrefs;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stubs.server.ComicServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the main-screen job tests: the launcher's main screen, its tabs, a member, direct backend calls. Activities
 * started here are destroyed after each test, so their screens leave the event bus.
 */
public abstract class MainHost extends ServerTest {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyActivities() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        started.clear();
    }

    /** Creates, starts and resumes the activity as the intent would. */
    public static <A extends Activity> A start(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Main as a later open reaches it (the first-open reports already sent). */
    public static MainActivity open() {
        new UserPrefs().setNoFirstOpenApp();
        return start(MainActivity.class, null);
    }

    /** Taps the bottom tab with that title and returns its fragment. */
    public static Fragment tab(MainActivity main, String title) {
        main.findViewById(R.id.bottom_tab_bar).findViewWithTag(title).performClick();
        return shown(main, title);
    }

    /** The tab fragment with that title, once pending tab switches have run. */
    public static Fragment shown(MainActivity main, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(title);
    }

    /** A new member on the server, logged in on the device as the login screen leaves it. */
    public static String login(ComicServer server) {
        String id = server.addMember("139" + (10000000 + new Random().nextInt(89999999)), "123456");
        new UserPrefs().setIsLoginStatus(true);
        new UserPrefs().setUserId(id);
        return id;
    }

    /** Calls the backend directly (the server reads query parameters on every path). */
    public static void call(ComicServer server, String pathAndQuery) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.getInputStream().close();
    }

    /** Lays the list out and returns the row at position. */
    public static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Asserts the next activity started from a is cls and returns its intent. */
    public static Intent started(Activity a, Class<?> cls) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }
}
