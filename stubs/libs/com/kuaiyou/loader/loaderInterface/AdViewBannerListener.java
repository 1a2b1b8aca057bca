// Stand-in for the AdView ad SDK (com.kuaiyou, not served): banner ad callbacks.
package com.kuaiyou.loader.loaderInterface;

public interface AdViewBannerListener {
    void onAdClicked();

    void onAdClosed();

    void onAdDisplayed();

    void onAdFailedReceived(String error);

    void onAdReceived();
}
