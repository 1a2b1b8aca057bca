/*
 * Asks MainActivity to load its interstitial ad when the timer fires. run executes on the Timer's
 * own thread, not the UI thread.
 */
package com.telbenex.zcomic.start.main;

import java.util.TimerTask;

class LoadAdTask extends TimerTask {
    final MainActivity activity;

    LoadAdTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadInterstitialAd();
    }
}
