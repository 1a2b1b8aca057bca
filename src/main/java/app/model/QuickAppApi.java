/*
 * Signs and sends the quick-app install status request. getAppId reads the app id from manifest
 * meta-data, and getToken and getTokenWithRepid hash a fixed query-style string into lowercase
 * MD5. updateInstallNumber puts the fields and token into a map, posts it, and passes the reply to
 * InstallReporter for the follow-up report.
 */
package app.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import app.global.AppHolder;
import app.log.Logger;
import app.manager.AppUtils;
import app.net.JsonClient;
import util.text.Md5Util;

public class QuickAppApi {

    /**
     * Sent as the version field and also hashed into every token, so changing it changes both.
     */
    static String SDK_VERSION = "1.1";

    //从 AndroidManifest.xml 中名为 "key" 的 meta-data 读取 appId，失败返回 null
    public static String getAppId() {
        String VALUES = null;
        try {
            String packageName = AppUtils.getAppPackageName();
            ApplicationInfo appInfo = AppHolder.activity.getPackageManager().getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA
            );
            // A missing package or a null metaData bundle both end in the catch, so the method
            // returns null.
            VALUES = appInfo.metaData.getString("key");

        } catch (Exception e) {
            Logger.error(e.getMessage());
            e.printStackTrace();
        }
        return VALUES;
    }




    // token 需要md5加密（小写+字母）
    public static String getToken(String mTime,String mAppId) {
        // Example: time 1000 and appid A hash the string version=1.1&appid=A&time=1000; field
        // order and separators must match exactly.
        String toke = "version=" + SDK_VERSION + "&appid=" + mAppId + "&time=" + mTime;
        String md5 = Md5Util.getMD5ofStr(toke).toLowerCase();//小写+字母
        return md5;
    }

    //获取 token2 为上报用的 添加了reqid
    public static String getTokenWithRepid(String mTime,String mAppId,String reqid) {
        String toke = "version=" + SDK_VERSION + "&appid=" + mAppId + "&time=" + mTime+"&reqid="+reqid;
        String md5 = Md5Util.getMD5ofStr(toke).toLowerCase();//小写+字母
        return md5;
    }


    public static void updateInstallNumber(){//上报快应用安装情况
        Map<String, Object> map = new HashMap<String, Object>();
        // One time string feeds both the time field and the token, so they always agree.
        String time = String.valueOf(System.currentTimeMillis());
        String appid = getAppId();
        map.put("version", SDK_VERSION);
        map.put("time", time);
        map.put("appid", appid);
        map.put("token", getToken(time, appid));
        JsonClient.getInstance().networkLoad("sdk/requestQuickStatus", map, new InstallReporter());
    }
}
