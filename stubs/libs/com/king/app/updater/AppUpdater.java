// Stand-in for AppUpdater 1.0.x (com.king.app.updater; the served 1.1.x build needs AndroidX): downloads the file at
// the config's URL into the app's cache directory on a background thread, reporting to the UpdateCallback on the
// main thread. Installing the downloaded APK (a device-level step) is not rebuilt.
package com.king.app.updater;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.king.app.updater.callback.UpdateCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdater {

    private static boolean downloading;

    private final Context context;
    private final UpdateConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UpdateCallback callback;

    private interface Report {
        void to(UpdateCallback cb);
    }

    public AppUpdater(Context context, UpdateConfig config) {
        this.context = context;
        this.config = config;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Starts the download, unless one is already running (then only onDownloading(true) is reported). */
    public void start() {
        synchronized (AppUpdater.class) {
            final boolean busy = downloading;
            report(cb -> cb.onDownloading(busy));
            if (busy) {
                return;
            }
            downloading = true;
        }
        File dir = context.getCacheDir();
        // A plain background thread does the download here. The library runs it in a service and
        // shows a progress notification by default, and this stub does neither.
        new Thread(() -> download(dir), "AppUpdater").start();
    }

    private void download(File dir) {
        String url = config.getUrl();
        report(cb -> cb.onStart(url));
        Report end;
        HttpURLConnection connection = null;
        try {
            String name = Uri.parse(url).getLastPathSegment();
            File file = new File(dir, name == null || name.isEmpty() ? "update.apk" : name);
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            int total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int done = 0;
                int lastPercent = -1;
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    int percent = total > 0 ? (int) (done * 100L / total) : -1;
                    boolean isChange = percent != lastPercent;
                    lastPercent = percent;
                    int progress = done;
                    report(cb -> cb.onProgress(progress, total, isChange));
                }
            }
            end = cb -> cb.onFinish(file);
        } catch (Exception e) {
            end = cb -> cb.onError(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        synchronized (AppUpdater.class) {
            downloading = false;
        }
        report(end);
    }

    private void report(Report report) {
        UpdateCallback cb = callback;
        if (cb != null) {
            handler.post(() -> report.to(cb));
        }
    }
}
