package com.telbenex.zcomic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.start.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.Callable;

import app.net.ApiClient;
import stubs.server.ComicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs under Robolectric against stubs/server, started once per sandbox and named
 * by the app's base-URL settings. Also the steps the job tests share: screens, popups, text, members, the backend.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static ComicServer server;

    private static final Random RANDOM = new Random();

    /** The activities started with {@link #start}, in start order, each with its controller. */
    private static final Map<Activity, ActivityController<?>> STARTED = new LinkedHashMap<>();

    @BeforeClass
    public static void startServer() {
        // Retrofit hands its callbacks to the main looper only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        if (server == null) {
            server = ComicServer.start(0);
        }
        // each Robolectric sandbox (one per graphics mode) has its own server: point the app at this one
        System.setProperty("zcomic.baseUrl", server.baseUrl());
        System.setProperty("zcomic.updateUrl", server.baseUrl());
        System.setProperty("zcomic.imgUrl", "http://127.0.0.1:" + server.port());
    }

    /**
     * Screens a test leaves open neither answer nor take the next test's requests and events: the activities it
     * started are destroyed (so they leave the event bus), then requests are cancelled and the event bus is reset.
     */
    @After
    public void closeScreensAndCancelRequests() throws Exception {
        try {
            destroyStartedActivities();
        } finally {
            cancelRequests();
        }
    }

    private static void destroyStartedActivities() {
        List<ActivityController<?>> controllers = new ArrayList<>(STARTED.values());
        STARTED.clear();
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    private static void cancelRequests() throws Exception {
        ApiClient.getInstance().cancelAllHttp();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- screens ----

    /** Creates, starts and resumes the activity as the intent would; it is destroyed after the test. */
    protected static <A extends Activity> A start(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        STARTED.put(c.get(), c);
        return c.get();
    }

    /** Lets Android finish the lifecycle of an activity that has called finish() (as the system does next). */
    protected static void closed(Activity a) {
        assertTrue(a.isFinishing());
        STARTED.remove(a).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts the activity a asked Android to start last is cls and returns its intent. */
    protected static Intent started(Activity a, Class<?> cls) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the activity that `from` asked Android to start last, checking its class. */
    protected static <A extends Activity> A next(Activity from, Class<A> cls) {
        return start(cls, started(from, cls));
    }

    /** Main as a later open reaches it (the first-open reports already sent). */
    protected static MainActivity openMain() {
        new UserPrefs().setNoFirstOpenApp();
        return start(MainActivity.class, null);
    }

    /** Taps the bottom tab with that title and returns its fragment. */
    protected static Fragment tab(MainActivity main, String title) {
        main.findViewById(R.id.bottom_tab_bar).findViewWithTag(title).performClick();
        return shown(main, title);
    }

    /** The tab fragment with that title, once pending tab switches have run. */
    protected static Fragment shown(MainActivity main, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(title);
    }

    /** The view with this id in a popup window of the activity that is showing now, or null. */
    protected static View popup(Activity a, int id) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            Context owner = windows.get(i).getContext();
            while (owner instanceof ContextWrapper && owner != a) owner = ((ContextWrapper) owner).getBaseContext();
            if (v != null && owner == a && windows.get(i) != a.getWindow().getDecorView()) return v;
        }
        return null;
    }

    /** The QQ app's package, to install on the device. */
    protected static PackageInfo qq() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        return qq;
    }

    /** Lays the activity's window out at the display's size, as the device does. */
    protected static void layOut(Activity a) {
        View screen = a.getWindow().getDecorView();
        DisplayMetrics display = a.getResources().getDisplayMetrics();
        screen.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, display.widthPixels, display.heightPixels);
    }

    /** Types the text into the EditText with this id. */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    // ---- lists ----

    /** Lays the list out and returns the row at position. */
    protected static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of view textId in the list's row at position, the list laid out as on screen. */
    protected static String rowText(View list, int position, int textId) {
        return text(row(list, position), textId);
    }

    /** How many rows the list's adapter has. */
    protected static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    // ---- text ----

    /** The app's string resource. */
    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Whether the latest toast (plain or the app's custom TextView toast) says this. */
    protected static boolean toasted(String message) {
        Toast t = ShadowToast.getLatestToast();
        return t != null && (message.equals(ShadowToast.getTextOfLatestToast())
                || t.getView() instanceof TextView && message.equals(((TextView) t.getView()).getText().toString()));
    }

    // ---- members and the backend ----

    /** A phone number starting with prefix (three digits) that no other test is likely to use. */
    protected static String randomPhone(String prefix) {
        return prefix + (10000000 + RANDOM.nextInt(89999999));
    }

    /** A new member on the server, logged in on the device: the user id and login status the login screen stores. */
    protected static String logInNewMember(String phone, String password) {
        String id = server.addMember(phone, password);
        UserPrefs prefs = new UserPrefs();
        prefs.setUserId(id);
        prefs.setIsLoginStatus(true);
        return id;
    }

    /** Calls the backend directly (the server reads query parameters on every path) and returns its JSON answer. */
    protected static JSONObject callBackend(String pathAndQuery) throws IOException {
        try (InputStream in = new URL(server.baseUrl() + pathAndQuery).openStream()) {
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }
}
