/*
 * Checks the main screen's shell and its ties to reading history. On first open the app shows an
 * update dialog, credits the inviter named in the installed package file and sends one install
 * report; a second back press quits. History is written locally when a reader closes and uploaded
 * when someone is logged in. The welfare tab starts its two screens. The stub server's update
 * version is raised for one test and put back in a finally block, so the other tests see no newer
 * version.
 */
package com.telbenex.zcomic.start.main;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.ServerTest;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.model.base.ReadingRecord;
import com.telbenex.zcomic.tab.index.page.ReadActivity;
import com.telbenex.zcomic.tab.user.invitefirend.InviteFirendActivity;
import com.telbenex.zcomic.tab.user.video.VideoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;

import app.net.ApiClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5, jobs 1 (main shell), 4 (the reader's record goes into history) and 6 (welfare tab). */
public class MainJobsTest extends ServerTest {

    @Test
    public void firstOpenChecksUpdateReportsInstallAndBackTwiceQuits() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // addMember returns the member id, which the package comment carries.
        String inviter = server.addMember("13700000001", "123456");
        // An invite download carries {"userId":..} in the package file's trailing comment: install such a file.
        byte[] info = ("{\"userId\":\"" + inviter + "\"}").getBytes("UTF-8");
        File apk = File.createTempFile("invite", ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(info);
            // The last two bytes hold the JSON's length, low byte first, so the JSON can be found
            // by counting back from the end of the file; a single low byte is enough because this
            // JSON is well under 256 bytes.
            out.write(new byte[]{(byte) info.length, 0});
        }
        // Sets the application's recorded package path to the temp file, so any read of the app's
        // own package file reads this one instead.
        ReflectionHelpers.setField(ReflectionHelpers.getField(app.getBaseContext(), "mPackageInfo"), "mAppDir", apk.getPath());
        // The permission and device id are set before the main screen starts, because the
        // first-open work runs as the screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        // Version 2 is the raised value; the finally block puts back 1.
        server.setUpdateVersion(2, "1.1.0", false);
        try {
            MainActivity main = start(MainActivity.class, null);
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The inviter's balance reaching 5 shows that the invite was credited.
            waitUntil(() -> server.balance(inviter) == 5);
            waitUntil(() -> server.installReports() == 1);   // one report, whichever first open sent it
            assertFalse(new UserPrefs().isFirstOpenApp());

            tab(main, "书架");
            assertTrue(tab(main, "首页").isVisible());

            // The first back press is consumed and only shows a toast.
            assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertEquals("再按一次退出萝贝漫画", ShadowToast.getTextOfLatestToast());
            SecurityManager before = System.getSecurityManager();
            // This manager allows everything except exit, which it turns into an exception
            // carrying the status, so the test sees the quit without the JVM stopping.
            System.setSecurityManager(new SecurityManager() {
                @Override public void checkPermission(Permission perm) { }
                @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            });
            try {
                main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                fail("second back within 2 s should quit");
            } catch (SecurityException quit) {
                assertEquals("exit 0", quit.getMessage());
            } finally {
                // Restores the previous manager whatever the outcome.
                System.setSecurityManager(before);
            }
        } finally {
            // Resets the server's update version for later tests, even when an assertion has
            // failed.
            server.setUpdateVersion(1, "1.0.0", false);
        }
    }

    @Test
    public void noUpdateDialogWhenServerIsNotNewer() {
        openMain();
        // Waits for getHttp to report false for the update-check key, then expects either no
        // dialog or one that is not showing.
        waitUntil(() -> !ApiClient.getInstance().getHttp("isCheckUpdate"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d == null || !d.isShowing());
    }

    @Test
    public void readingAComicAddsItToHistoryAndTheServer() {
        logInNewMember(randomPhone("139"), "123456");
        MainActivity main = openMain();
        tab(main, "书架");
        RecyclerView history = main.findViewById(R.id.historyList);
        waitUntil(() -> !ApiClient.getInstance().getHttp("historyList"));
        assertEquals(0, history.getAdapter().getItemCount());

        ActivityController<ReadActivity> reader = Robolectric.buildActivity(ReadActivity.class,
                new Intent().putExtra(ReadActivity.COMMIC_ID, "cm02").putExtra(ReadActivity.INDEX, 1)).setup();
        RecyclerView pages = reader.get().findViewById(R.id.recycler_view);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0);
        reader.pause().stop().destroy();
        // local history first (the shelf reloads from it), then the upload marks the row
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("cm02", HistoryManager.getInstance().getHistoryList(1).get(0).getComicId());
        // UpStatus becomes 1 after the upload; a row kept only locally stays at 0, as the next
        // test shows.
        waitUntil(() -> HistoryManager.getInstance().getHistoryList(1).get(0).getUpStatus() == 1);
        // and the server lists it
        HistoryManager.getInstance().deleteAllHistory();
        ((RefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // With the local rows deleted, the refresh can refill history only from the server's list.
        waitUntil(() -> HistoryManager.getInstance().getHistoryList(1).size() == 1);
        assertEquals("校园恋曲", rowText(history, 0, R.id.id_tv_buy_name));
    }

    @Test
    public void readingLoggedOutStaysLocal() {
        openMain();
        ReadingRecord record = new ReadingRecord();
        record.setComicId("cm04");
        record.setComicAppName("欢乐小厨房");
        record.setComicSectionPage(2);
        // Posting a ReadingRecord on the bus is enough to write a local history row.
        EventBus.getDefault().post(record);
        assertEquals("cm04", HistoryManager.getInstance().getHistoryList(0).get(0).getComicId());
        assertEquals(0, HistoryManager.getInstance().getHistoryList(0).get(0).getUpStatus());
        // List 1 stays empty and no saveRecord request was made, so nothing was uploaded.
        assertTrue(HistoryManager.getInstance().getHistoryList(1).isEmpty());
        assertFalse(ApiClient.getInstance().getHttp("saveRecord"));
    }

    @Test
    public void welfareTabOpensInviteAndVideo() {
        MainActivity main = openMain();
        tab(main, "福利");
        main.findViewById(R.id.welfare_invite_layout).performClick();
        started(main, InviteFirendActivity.class);
        main.findViewById(R.id.welfare_video_layout).performClick();
        started(main, VideoActivity.class);
        // The two clicks started no third screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
