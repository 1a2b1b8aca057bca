/*
 * Receives app-updater download events and only logs them. The one exception shows a toast when a
 * download is already running.
 */
package app.net;

import app.log.Logger;
import app.util.ToastUtil;

import java.io.File;

class DownloadListener implements com.king.app.updater.callback.UpdateCallback {

    final ApiClient client;

    DownloadListener(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onCancel() {
        Logger.i("下载取消");
    }

    @Override
    public void onDownloading(boolean isDownloading) {
        // Only the case where a download is already running is reported to the user.
        if (isDownloading) {
            ToastUtil.toastShow("已经在下载了，请勿重新下载");
        }
    }

    @Override
    public void onError(Exception e) {
        Logger.i("下载出错");
    }

    @Override
    public void onFinish(File file) {
        Logger.i("下载完成");
    }

    @Override
    public void onProgress(int progress, int size, boolean isChange) {
        // Progress is logged only when the library passes isChange as true.
        if (isChange) {
            Logger.i("下载进度" + progress);
        }
    }

    @Override
    public void onStart(String url) {
        Logger.i("开始下载");
    }
}
