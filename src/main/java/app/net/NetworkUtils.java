/*
 * Static network-state checks through the ConnectivityManager of AppHolder.context, so
 * AppHolder.init must have run first. Each method looks up the service again and reads
 * NetworkInfo. Some methods look at the active network and others query a network of a given type.
 */
package app.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.global.AppHolder;

/**
 * Silences lint's permission check. The app still needs ACCESS_NETWORK_STATE declared for these
 * calls to work.
 */
@SuppressLint("MissingPermission")
public class NetworkUtils {
    /**
     * 判断网络是否已连接
     */
    public static boolean isConnect() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not available, gives false. Otherwise the result is
        // whether the network is connected, so a network that is still connecting yields false.
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
            return false;
        } else {
            return activeNetworkInfo.isConnected();
        }
    }

    /**
     * 是否是移动网络
     */
    public static boolean isMobile() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Queries the mobile network by type, whether or not it is the active one. A null result,
        // as on devices without mobile data, gives false.
        NetworkInfo internetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return internetInfo != null && internetInfo.isConnected();
    }

    /**
     * 获取网络类型
     */
    public static String getType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
            // Returns the text "网络不可用" (network unavailable) instead of a type name such as "WIFI"
            // or "MOBILE".
            return "网络不可用";
        } else {
            return activeNetworkInfo.getTypeName();
        }
    }

    /**
     * 是否是WiFi
     */
    public static boolean isWifi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Looks up Wi-Fi by type, independent of which network is active.
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiInfo.isConnected();
    }
}
