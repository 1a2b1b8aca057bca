// Stand-in for AppUpdater 1.0.x (com.king.app.updater; the served 1.1.x build needs AndroidX and reports progress
// as long): download progress callbacks.
package com.king.app.updater.callback;

import java.io.File;

public interface UpdateCallback {
    void onDownloading(boolean isDownloading);

    void onStart(String url);

    void onProgress(int progress, int total, boolean isChange);

    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}
