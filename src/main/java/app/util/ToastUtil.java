/*
 * Shows toasts through one shared Toast, with gravity and duration kept in static fields. The
 * colored variants inflate a custom TextView with one of four rounded backgrounds picked by a type
 * code, toastShow reuses a standard text toast, and setCustomToast shows any view. setDuration and
 * setGravity store values for later toasts and return the singleton so calls can be chained.
 */
package app.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.global.AppHolder;
import com.hjm.baselibrary.R;

public class ToastUtil {
    private static Toast toast;
    private static int gravity = Gravity.CENTER;
    /**
     * Starts at 0, which is Toast.LENGTH_SHORT, until setDuration changes it.
     */
    private static int duration;
    private static ToastUtil instance = new ToastUtil();

    private ToastUtil() {

    }

    private static void showToast(String text, int type) {
        if (toast == null) {
            toast = new Toast(AppHolder.context);
        }
        // A new view is inflated on each call and replaces the previous one on the shared toast.
        TextView middleTV = (TextView) LayoutInflater.from(AppHolder.context).inflate(R.layout.toast_layout, null);
        middleTV.setText(text);
        middleTV.setTextColor(Color.WHITE);
        // Type codes: 0 blue, 1 green, 2 red, 3 yellow; any other value keeps the layout's own
        // background.
        switch (type) {
            case 0://蓝色
                middleTV.setBackgroundResource(R.drawable.dra_radius_2784e7);
                break;
            case 1://绿色
                middleTV.setBackgroundResource(R.drawable.dra_radius_3eb94e);
                break;
            case 2://红色
                middleTV.setBackgroundResource(R.drawable.dra_radius_ec2727);
                break;
            case 3://黄色
                middleTV.setBackgroundResource(R.drawable.dra_radius_fcc300);
                break;
        }
        toast.setView(middleTV);
        toast.setDuration(duration);
        // Gravity and duration are read on every show, so a setGravity call affects all later
        // toasts, not just the next.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static void setCustomToast(View view) {
        if (toast == null) {
            toast = new Toast(AppHolder.context);
        }
        toast.setDuration(duration);
        toast.setGravity(gravity, 0, 0);
        toast.setView(view);
        toast.show();
    }

    public static ToastUtil setDuration(int duration) {
        ToastUtil.duration = duration;
        return instance;
    }

    public static ToastUtil setGravity(int gravity) {
        ToastUtil.gravity = gravity;
        return instance;
    }

    public static void toast(String text) {
        showToast(text, 0);
    }

    public static void toastCancel() {
        if (toast != null) {
            toast.cancel();
            // Clearing the reference makes the next call build a new Toast.
            toast = null;
        }
    }

    public static void toastError(String text) {
        showToast(text, 2);
    }

    public static void toastShow(String text) {
        if (toast == null) {
            // The first call creates a standard text toast even for empty text.
            toast = Toast.makeText(AppHolder.context, text, duration);
        } else {
            if (TextUtils.isEmpty(text)) {
                // On later calls, null or empty text leaves the current toast as it is and shows
                // nothing.
                return;
            }
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static void toastSuccess(String text) {
        showToast(text, 1);
    }

    public static void toastWarning(String text) {
        showToast(text, 3);
    }
}
