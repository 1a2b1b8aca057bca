package app.model;

import android.app.Activity;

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
        return false;
    }


    static void downloadApk(String url) {
        b.i.a.a.e_2 download = new b.i.a.a.e_2();
        download.setUrl(url);
        new b.i.a.a.b_2(AppHolder.activity, download)
                .setUpdateCallback(new DownloadProgressListener())
                .start();
    }

    static void ignoreVersion(int versionCode){
            PrefsUtil.setBoolean("is_ignore",true);
            PrefsUtil.setInt("ignore_version_code",versionCode);
    }

    static boolean isIgnored(int versionCode){
        return PrefsUtil.getBoolean("is_ignore")
                &&PrefsUtil.getInt("ignore_version_code")==versionCode;
    }
}
