// Stand-in for the AdView ad SDK (com.kuaiyou, not served): ads are not rebuilt. The request made on construction
// fails at once with onFailedReceivedVideo (no ad), and playVideo reports onPlayedError, so no reward follows.
package com.kuaiyou.loader;

import android.content.Context;

import com.kuaiyou.loader.loaderInterface.AdViewVideoListener;

public class AdViewVideoManager {

    private static final String NO_AD = "no ad";

    private final AdViewVideoListener listener;

    public AdViewVideoManager(Context context, String appId, String posId, AdViewVideoListener listener, boolean isPaster) {
        this.listener = listener;
        listener.onFailedReceivedVideo(NO_AD);
    }

    public void setVideoOrientation(int orientation) {
    }

    public void playVideo(Context context) {
        listener.onPlayedError(NO_AD);
    }
}
