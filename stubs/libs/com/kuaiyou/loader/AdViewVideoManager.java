// Stand-in for the AdView ad SDK (com.kuaiyou, not served): ads are not rebuilt. The request made on construction
// delivers a plain ad on the main thread (onReceivedVideo, onVideoReady); playVideo plays it to its end at once
// (onVideoStartPlayed, onVideoFinished, onVideoClosed), so the reward code that follows a finished video runs.
package com.kuaiyou.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kuaiyou.loader.loaderInterface.AdViewVideoListener;

public class AdViewVideoManager {

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private final AdViewVideoListener listener;

    public AdViewVideoManager(Context context, String appId, String posId, final AdViewVideoListener listener, boolean isPaster) {
        this.listener = listener;
        final String adUrl = "adview://" + appId + "/" + posId;
        // Posted, as a loaded ad arrives after the constructor has returned and the caller has kept this manager.
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onReceivedVideo(adUrl);
                listener.onVideoReady();
            }
        });
    }

    public void setVideoOrientation(int orientation) {
    }

    public void playVideo(Context context) {
        listener.onVideoStartPlayed();
        listener.onVideoFinished();
        listener.onVideoClosed();
    }
}
