/*
 * Reacts to interstitial ad events for MainActivity. As soon as an ad reports ready, it asks the
 * activity's ad manager to show it; all other events are ignored.
 */
package com.telbenex.zcomic.start.main;

import com.kuaiyou.loader.loaderInterface.AdViewInstlListener;

class AdListener implements AdViewInstlListener {
    final MainActivity activity;

    AdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdReady() {
        activity.adManager.showInstl(activity);
    }

    @Override
    public void onAdDisplayed() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdReceived() {

    }

    @Override
    public void onAdFailedReceived(String s) {

    }
}
