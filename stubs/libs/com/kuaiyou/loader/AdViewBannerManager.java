// Stand-in for the AdView ad SDK (com.kuaiyou, not served): ads are not rebuilt. The banner is a plain placeholder
// of a banner's height (50 dp, full width); setting the listener reports on the main thread that an ad was received
// and displayed.
package com.kuaiyou.loader;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuaiyou.loader.loaderInterface.AdViewBannerListener;

public class AdViewBannerManager {

    private final TextView adViewLayout;

    public AdViewBannerManager(Context context, String appId, String posId, boolean canClose) {
        adViewLayout = new TextView(context);
        adViewLayout.setText("AD");
        adViewLayout.setGravity(Gravity.CENTER);
        adViewLayout.setTextColor(Color.WHITE);
        adViewLayout.setBackgroundColor(Color.GRAY);
        int height = Math.round(50 * context.getResources().getDisplayMetrics().density);
        adViewLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setOnAdViewListener(final AdViewBannerListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReceived();
                listener.onAdDisplayed();
            }
        });
    }

    public View getAdViewLayout() {
        return adViewLayout;
    }
}
