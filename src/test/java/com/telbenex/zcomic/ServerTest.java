package com.telbenex.zcomic;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import app.net.ApiClient;
import stubs.server.ComicServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs under Robolectric against stubs/server, started once per JVM and named
 * by the app's base-URL settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static ComicServer server;

    @BeforeClass
    public static void startServer() {
        // Retrofit hands its callbacks to the main looper only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        if (server == null) {
            server = ComicServer.start(0);
            System.setProperty("zcomic.baseUrl", server.baseUrl());
            System.setProperty("zcomic.updateUrl", server.baseUrl());
        }
    }

    /** Screens a test leaves open neither answer nor take the next test's requests and events. */
    @After
    public void cancelRequests() throws Exception {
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
}
