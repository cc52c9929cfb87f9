// Stand-in for the TouTiao ad SDK (an ad service is not rebuilt; see README): plain local ads, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
