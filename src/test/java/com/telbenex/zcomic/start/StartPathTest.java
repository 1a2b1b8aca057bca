/*
 * Follows the app's launch path. launchAndWait resolves the manifest's launcher activity by
 * reflection, starts it and waits for it to finish; after that, each screen's started intent is
 * passed on to the next start(). The first test walks through splash, the sex picker and main, and
 * checks that only the chosen tab's fragment is visible. It then launches again and expects to go
 * straight to main; the second test checks the skip button.
 */
package com.telbenex.zcomic.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.ServerTest;
import com.telbenex.zcomic.home.HomeFragment;
import com.telbenex.zcomic.start.main.MainActivity;
import com.telbenex.zcomic.start.selectsex.SelectSexActivity;
import com.telbenex.zcomic.start.splish.SplishActivity;
import com.telbenex.zcomic.tab.bookshelf.BookshelfFragment;
import com.telbenex.zcomic.tab.welfare.WelfareFragment;
import com.telbenex.zcomic.user.profile.UserFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 2: the app starts from its launcher; first open runs welcome, splash, sex picker, main; later opens go welcome, main. */
public class StartPathTest extends ServerTest {

    /** Opens the manifest's launcher activity and returns it once it has started the next screen and finished (after its 3 s delay). */
    @SuppressWarnings("unchecked")
    private static Activity launchAndWait() throws Exception {
        // Taking the intent from the package manager means the test follows whichever activity the
        // manifest marks as launcher instead of naming one.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The component of a launch intent is an activity class, which is what makes the unchecked
        // cast hold.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity welcome = start(cls, launch);
        waitUntil(welcome::isFinishing);   // the timer thread starts the next screen, then finishes
        return welcome;
    }

    @Test
    public void firstOpenThenLaterOpen() throws Exception {
        Intent next = started(launchAndWait(), SplishActivity.class);
        SplishActivity splish = start(SplishActivity.class, next);
        splish.findViewById(R.id.start_fragment_go_bt).performClick();
        next = started(splish, SelectSexActivity.class);

        SelectSexActivity sex = start(SelectSexActivity.class, next);
        sex.findViewById(R.id.sex_select_finish_bt).performClick();
        assertEquals(null, shadowOf(sex).getNextStartedActivity());   // finish waits for a pick
        // Picking woman and then finishing starts the main screen.
        sex.findViewById(R.id.sex_select_woman_iv).performClick();
        sex.findViewById(R.id.sex_select_finish_bt).performClick();
        next = started(sex, MainActivity.class);

        MainActivity main = start(MainActivity.class, next);
        String[] tabs = {"首页", "书架", "福利", "我的"};
        Class<?>[] pages = {HomeFragment.class, BookshelfFragment.class, WelfareFragment.class, UserFragment.class};
        // Visits tabs 1, 2, 3 and then 0. After each switch, each of the four fragments is looked
        // up with its tab title as tag, and only the chosen one may be visible and of the expected
        // class.
        for (int i : new int[]{1, 2, 3, 0}) {
            tab(main, tabs[i]);
            for (int j = 0; j < 4; j++) {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(tabs[j]);
                // The tab title is the assertion message, so a failure names the tab.
                assertEquals(tabs[j], i == j, f != null && f.isVisible());
                if (i == j) assertTrue(pages[j].isInstance(f));
            }
        }

        // After the first run, a second launch leads directly to main.
        started(launchAndWait(), MainActivity.class);
    }

    @Test
    public void skipGoesToMain() {
        SelectSexActivity sex = start(SelectSexActivity.class, null);
        sex.findViewById(R.id.sex_select_skip_bt).performClick();
        started(sex, MainActivity.class);
        // Skipping stores 保密 under USER_SEX in the shared prefs.
        assertEquals("保密", app.prefs.PrefsUtil.getString(com.telbenex.zcomic.adapter.UserPrefs.USER_SEX));
    }
}
