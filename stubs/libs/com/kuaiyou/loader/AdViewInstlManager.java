// Stand-in for the AdView ad SDK's interstitial manager (com.kuaiyou, not served): ads are not rebuilt. The
// request fails at once with onAdFailedReceived (no ad) when its listener is set, so nothing is ever shown.
package com.kuaiyou.loader;

import android.app.Activity;
import android.content.Context;

import com.kuaiyou.loader.loaderInterface.AdViewInstlListener;

public class AdViewInstlManager {

    public AdViewInstlManager(Context context, String appId, String posId, boolean isPaster) {
    }

    public void setOnAdViewListener(AdViewInstlListener listener) {
        listener.onAdFailedReceived("no ad");
    }

    public void showInstl(Activity activity) {
    }
}
