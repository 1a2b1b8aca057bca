// Stand-in for the AdView ad SDK's interstitial manager (com.kuaiyou, not served): ads are not rebuilt. Setting
// the listener delivers a plain ad on the main thread (onAdReceived, onAdReady); showInstl reports it shown and
// closed at once, without a window of its own.
package com.kuaiyou.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kuaiyou.loader.loaderInterface.AdViewInstlListener;

public class AdViewInstlManager {

    private AdViewInstlListener listener;

    public AdViewInstlManager(Context context, String appId, String posId, boolean isPaster) {
    }

    public void setOnAdViewListener(final AdViewInstlListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReceived();
                listener.onAdReady();
            }
        });
    }

    public void showInstl(Activity activity) {
        listener.onAdDisplayed();
        listener.onAdClosed();
    }
}
