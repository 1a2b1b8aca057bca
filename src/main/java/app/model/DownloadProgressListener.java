/*
 * Receives AppUpdater download events and reports them. Start, progress, finish, error and cancel
 * go to the log, and an onDownloading(true) call shows a toast telling the user not to download
 * again.
 */
package app.model;

import java.io.File;

import app.log.Logger;
import app.util.ToastUtil;

final class DownloadProgressListener implements com.king.app.updater.callback.UpdateCallback {
    @Override
    public void onCancel() {
        Logger.info("下载取消");
    }

    @Override
    public void onDownloading(boolean isDownloading) {
        if (isDownloading) {
            ToastUtil.toastShow("已经在下载了，请勿重新下载");
        }
    }

    @Override
    public void onError(Exception e) {
        Logger.info("下载出错");
    }

    @Override
    public void onFinish(File file) {
        Logger.info("下载完成");
    }

    @Override
    public void onProgress(int progress, int total, boolean isChange) {
        // Progress is logged only on calls where the library sets isChange.
        if (isChange) {
            Logger.info("下载进度" + progress);
        }
    }

    @Override
    public void onStart(String url) {
        Logger.info("开始下载");
    }
}
