/*
 * Keeps the application context and one activity in static fields for code that has no context of
 * its own.
 */
package app.global;

import android.app.Activity;
import android.content.Context;

/**
 * 系统全局变量
 */
public class AppHolder {

    public static Context context = null;
    public static Activity activity = null;

    public static void init(Context value) {
        // Stores the application-wide context, not the one passed in, so the held value does not
        // keep an activity alive.
        context = value.getApplicationContext();
    }

    public static void initActivity(Activity mainActivity) {
        AppHolder.activity = mainActivity;
    }

}
