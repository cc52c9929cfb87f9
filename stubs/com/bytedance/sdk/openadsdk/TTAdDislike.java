// Stand-in for the TouTiao ad SDK (an ad service is not rebuilt; see README): plain local ads, no network.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
