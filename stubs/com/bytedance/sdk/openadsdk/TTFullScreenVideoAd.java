// Stand-in for the TouTiao ad SDK (an ad service is not rebuilt; see README): plain local ads, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;

public class TTFullScreenVideoAd extends FullScreenAd {
    public interface FullScreenVideoAdInteractionListener extends VideoListener {
    }

    TTFullScreenVideoAd() {
        super(Color.rgb(21, 101, 192));
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        show(activity);
    }
}
