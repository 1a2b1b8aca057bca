/*
 * Static entry points for the update flow. isCheckUpdate starts the server query that
 * UpdateDialogCallback handles, downloadApk runs AppUpdater with a progress listener, and
 * ignoreVersion and isIgnored keep one skipped version code in preferences.
 */
package app.model;

import android.app.Activity;

import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;

import app.global.AppHolder;
import app.net.ApiClient;
import app.prefs.PrefsUtil;

public class UpdateHelper {

    /**
     * 是否检查更新
     * @return boolean结果
     */
    public static boolean isCheckUpdate(Activity activity) {
        ApiClient.getInstance().networkLoad("rest/apkUpdate/getMsg.do", UpdateInfo.class,
                "isCheckUpdate", new UpdateDialogCallback(activity));
        // The result arrives through the callback, so this always returns false.
        return false;
    }


    static void downloadApk(String url) {
        UpdateConfig download = new UpdateConfig();
        download.setUrl(url);
        new AppUpdater(AppHolder.activity, download)
                .setUpdateCallback(new DownloadProgressListener())
                .start();
    }

    static void ignoreVersion(int versionCode){
            // Only one version is remembered; ignoring another overwrites the stored code.
            PrefsUtil.setBoolean("is_ignore",true);
            PrefsUtil.setInt("ignore_version_code",versionCode);
    }

    static boolean isIgnored(int versionCode){
        return PrefsUtil.getBoolean("is_ignore")
                &&PrefsUtil.getInt("ignore_version_code")==versionCode;
    }
}
