// Stand-in for the AdView ad SDK (com.kuaiyou, not served): interstitial ad callbacks.
package com.kuaiyou.loader.loaderInterface;

public interface AdViewInstlListener {
    void onAdClicked();

    void onAdClosed();

    void onAdDisplayed();

    void onAdFailedReceived(String error);

    void onAdReceived();

    void onAdReady();
}
