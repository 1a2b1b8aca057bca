/*
 * Adjusts the status bar through ImmersionBar for a given activity; each call builds a setting
 * chain with with(activity) and applies it with init().
 */
package ui.statusbar;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 顶部状态栏处理
 */
public class StatusBarHelper {

    public static void CustomStatusBar(Activity activity, Drawable drawable_status_color){
        // Sets dark status bar text and icons, suited to a light background.
        ImmersionBar.with(activity)
                .statusBarDarkFont(true)
                .init();
    }

    public static void transparentStatusBarNavBar(final Activity mActivity) {

    }

    public static void mainColorStatusBar(int color, Activity activity) {

    }

    public static void hideStatusNavBar(final Activity activity) {

    }

    /**
     * 隐藏状态栏
     *
     * @param activity
     */
    public static void hideStatusBar(final Activity activity) {
        // Makes the status bar transparent with dark text, using BarHide.FLAG_SHOW_BAR as the bar
        // visibility setting.
        ImmersionBar.with(activity)
                .transparentStatusBar()  //透明状态栏
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarDarkFont(true)   //状态栏字体是深色
                .init();
    }
}
