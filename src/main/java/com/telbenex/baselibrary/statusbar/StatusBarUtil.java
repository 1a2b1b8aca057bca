/*
 * Configures an Activity's status bar through ImmersionBar; each call builds its settings on
 * ImmersionBar.with(activity) and applies them only at init().
 */
package com.telbenex.baselibrary.statusbar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class StatusBarUtil {
    /**
     * 透明状态栏，深色字体
     */
    public static void hideStatusBar(Activity activity) {
        // Makes the status bar transparent while keeping the bars shown, with dark status bar
        // text.
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarDarkFont(true)
                .init();
    }

    public static void hideStatusNavBar(Activity activity) {

    }

    public static void transparentStatusBarNavBar(Activity activity) {

    }

    public static void mainColorStatusBar(@ColorInt int mainColor, Activity activity) {

    }

    public static void CustomStatusBar(Activity activity, Drawable drawable) {
        ImmersionBar.with(activity)
                .statusBarDarkFont(true)
                .init();
    }
}
