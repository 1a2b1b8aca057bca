// Stand-in for the AdView ad SDK (com.kuaiyou, not served): ads are not rebuilt. The banner request fails at once
// with onAdFailedReceived (no ad) when its listener is set, and the banner layout stays an empty view.
package com.kuaiyou.loader;

import android.content.Context;
import android.view.View;

import com.kuaiyou.loader.loaderInterface.AdViewBannerListener;

public class AdViewBannerManager {

    private final View adViewLayout;

    public AdViewBannerManager(Context context, String appId, String posId, boolean canClose) {
        adViewLayout = new View(context);
    }

    public void setOnAdViewListener(AdViewBannerListener listener) {
        listener.onAdFailedReceived("no ad");
    }

    public View getAdViewLayout() {
        return adViewLayout;
    }
}
