/*
 * Starts the app from its launcher intent and opens each activity it asks to start in turn,
 * tapping the known first-open buttons on each, until the main screen is reached. It then taps the
 * four bottom tabs. A PNG is saved after every screen, numbered in the order the shots are taken.
 */
package com.telbenex.zcomic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telbenex.zcomic.start.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app (README "Start the app"): the manifest's launcher activity against stubs/server, through the
 * first-open path to the main screen and its four tabs, with a PNG of each screen in target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends ServerTest {

    /**
     * Relative to the test's working directory. It is created at the start of run.
     */
    private final File dir = new File("target/screens");
    /**
     * Shot counter, so the file names sort in the order the screens were reached.
     */
    private int count;

    @Test
    public void run() throws Exception {
        dir.mkdirs();
        // Registers the package with Robolectric's package manager, so the app finds it installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq());   // as on a phone with QQ
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = start(intent);
        // Each screen other than the main one must start another activity after its buttons are
        // clicked. If it does not, waitUntil fails after its ten-second limit.
        while (!(screen instanceof MainActivity)) {
            final Activity current = screen;
            click(current);
            waitUntil(() -> shadowOf(current).peekNextStartedActivity() != null);
            screen = start(shadowOf(current).getNextStartedActivity());
        }
        for (String tab : new String[]{"书架", "福利", "我的", "首页"}) {
            screen.findViewById(R.id.bottom_tab_bar).findViewWithTag(tab).performClick();
            // The condition is already true, so this just runs the main looper once before the
            // shot.
            waitUntil(() -> true);
            shot(screen, "main-" + tab);
        }
    }

    /**
     * The activity is built directly rather than through the inherited two-argument start, so it
     * is not recorded for the after-test cleanup.
     */
    private Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        waitUntil(() -> true);
        shot(activity, cls.getSimpleName());
        return activity;
    }

    /** Walks the first-open screens as a user would: the splash's start button, then a sex and its finish button. */
    private static void click(Activity activity) {
        // Every id present on the current screen is clicked and missing ones are skipped, so the
        // same call serves both the splash screen and the sex screen.
        for (int id : new int[]{R.id.start_fragment_go_bt, R.id.sex_select_woman_iv, R.id.sex_select_finish_bt}) {
            View view = activity.findViewById(id);
            if (view != null) {
                view.performClick();
            }
        }
    }

    private void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view after setup. A zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The counter is incremented before formatting, so the first file is 01-<activity>.png and
        // the twelfth is 12-....
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++count, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Uses count without incrementing it, so this prints the name of the file just written.
        System.out.println("screen: " + new File(dir, String.format("%02d-%s.png", count, name)));
    }
}
