// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): makes TTAdNative request objects.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdManager requestPermissionIfNecessary(Context context);

    TTAdNative createAdNative(Context context);
}
