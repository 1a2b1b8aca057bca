/*
 * Shows toasts through one shared Toast object kept in a static field, using the app context from
 * AppHolder. The static setters change the duration and gravity for every later toast, and they
 * return the single instance so calls can be chained. toastCreate gives the four styled kinds a
 * text view from toast_layout with one of four coloured backgrounds. toastShow uses the system
 * text toast, setCustomToast shows any view, and toastCancel drops the shared toast so the next
 * call builds a new one.
 */
package com.telbenex.baselibrary.toast;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjm.baselibrary.R;
import app.global.AppHolder;

public class ToastUtil {
    private ToastUtil(){}

    private static ToastUtil toastUtil = new ToastUtil();//自己
    /**
     * Stays at the int default 0, the value of Toast.LENGTH_SHORT, until setDuration is called.
     */
    private static int myToastDuration;//设置时长
    private static int myToastGravity = Gravity.CENTER;//设置显示位置

    // ----------------------- 赋值 -----------------------
    public static ToastUtil setDuration(int toastDuration) {
        ToastUtil.myToastDuration = toastDuration;
        return toastUtil;
    }

    public static ToastUtil setGravity(int toastGravity) {
        ToastUtil.myToastGravity = toastGravity;
        return toastUtil;
    }





    //---------------------普通-----------------------
    public static void toast(String info){
        toastCreate(info,TOAST_NOMMAL);
    }
    //---------------------成功-----------------------
    public static void toastSuccess(String info){
        toastCreate(info,TOAST_SUCCESS);
    }

    //---------------------错误-----------------------
    public static void toastError(String info){
        toastCreate(info,TOAST_ERROR);
    }

    //---------------------警告-----------------------
    public static void toastWarning(String info){
        toastCreate(info,TOAST_WARNING);
    }

    private static final int TOAST_NOMMAL = 0;//普通
    private static final int TOAST_SUCCESS = 1;//成功
    private static final int TOAST_ERROR = 2;//错误
    private static final int TOAST_WARNING = 3;//警告
    private static Toast toast;
    /**
     * 默认样式toast
     * @param info 内容
     * @param colorStyle 四种颜色样式
     */
    private static void toastCreate(String info, int colorStyle) {
        // The Toast is reused across calls, and a freshly inflated TextView replaces its previous
        // view each time. A colorStyle outside 0 to 3 keeps the layout's own background.
        if (toast==null)
            toast = new Toast(AppHolder.context);

        TextView textView = (TextView) LayoutInflater.from(AppHolder.context).inflate(R.layout.toast_layout, null);
        textView.setText(info);
        textView.setTextColor(Color.WHITE);
        switch (colorStyle){
            case TOAST_NOMMAL:
                textView.setBackgroundResource(R.drawable.dra_radius_2784e7);
                break;
            case TOAST_SUCCESS:
                textView.setBackgroundResource(R.drawable.dra_radius_3eb94e);
                break;
            case TOAST_ERROR:
                textView.setBackgroundResource(R.drawable.dra_radius_ec2727);
                break;
            case TOAST_WARNING:
                textView.setBackgroundResource(R.drawable.dra_radius_fcc300);
                break;
        }
        toast.setView(textView);
        toast.setDuration(myToastDuration);
        toast.setGravity(myToastGravity, 0, 0);// 显示位置居中
        toast.show();
    }

    /**
     * 默认toast
     * @param message
     */
    public static void toastShow(String message) {
        // When a toast already exists, an empty or null message returns without showing anything.
        // The first call shows even an empty message through makeText.
        if (toast == null) {
            toast = Toast.makeText(AppHolder.context, message, myToastDuration);
        } else {
            if (TextUtils.isEmpty(message)) {
                return;
            } else {
                toast.setText(message);
                toast.setDuration(myToastDuration);
            }
        }
        toast.setGravity(myToastGravity, 0, 0);// 显示位置居中
        toast.show();
    }


    /**
     * 取消toast，出现崩溃BadTokenException时，
     * 当使用Service弹出toast，在Activity销毁时，
     * 先调用此方法取消toast
     */
    public static void toastCancel() {
        if (toast!=null) {
            toast.cancel();
            // Clearing the field makes every show method build a new Toast on its next call
            // instead of reusing the cancelled one.
            toast = null;
        }
    }


    /**
     * 设置自定义view的toast
     * @param view
     */
    public static void setCustomToast(View view) {
        if (toast==null)
            toast = new Toast(AppHolder.context);
        toast.setDuration(myToastDuration);
        toast.setGravity(myToastGravity, 0, 0);// 显示位置居中
        toast.setView(view);
        toast.show();
    }

}
