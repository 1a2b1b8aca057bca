// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): entry point; ads are not rebuilt, every
// reward video request ends in onError (no ad), so no reward is paid through it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    /** Pangle's "no ad filled" error code. */
    public static final int ERROR_NO_AD = 20001;

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdManager requestPermissionIfNecessary(Context context) {
            return this;
        }

        @Override
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative() {
                @Override
                public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                    listener.onError(ERROR_NO_AD, "no ad");
                }
            };
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
