/*
 * Reports the device's network state from ConnectivityManager, which is looked up through the
 * global AppHolder context on every call. The lint suppression grants no access, so the app
 * manifest must still declare the network-state permission for these queries to work.
 */
package com.telbenex.baselibrary.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.global.AppHolder;

/**
 * 网络工具类
 */
@SuppressLint("MissingPermission")
public class NetWorkUtil {

    /**
     * 判断网络连接是否正常
     */
    public static boolean isConnect() {
        ConnectivityManager connManager = (ConnectivityManager) AppHolder.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as disconnected; an available network that is
        // still connecting also returns false.
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            return false;
        } else {
            //接下来表示是否有网络
            return info.isConnected();
        }
    }

    /**
     * 判断当前网络是否是WIFI
     */
    public static boolean isWifi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHolder.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is looked up by network type rather than as the active network.
        NetworkInfo networkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 判断当前网络是否是移动网络
     */
    public static boolean isMobile() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHolder.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Same lookup as isWifi, for the mobile data type.
        NetworkInfo networkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 获取网络连接的类型
     */
    public static String getType() {
        ConnectivityManager connManager = (ConnectivityManager) AppHolder.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives the platform type name, such as "WIFI" or "MOBILE", or a fixed Chinese message
        // saying the network is unavailable, so callers comparing the result need to allow for
        // that text.
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            return "网络不可用";
        } else {
            //接下来表示是否有网络
            return info.getTypeName();
        }
    }
}
