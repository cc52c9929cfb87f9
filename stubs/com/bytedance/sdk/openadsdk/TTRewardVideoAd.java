// Stand-in for the TouTiao ad SDK (an ad service is not rebuilt; see README): plain local ads, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;

public class TTRewardVideoAd extends FullScreenAd {
    public interface RewardAdInteractionListener extends VideoListener {
        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int code, String message);
    }

    TTRewardVideoAd() {
        super(Color.rgb(106, 27, 154));
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        show(activity);
    }

    @Override
    void complete() {
        // The reward is always granted with amount 1, unlike the SDK, which verifies it against
        // its server.
        super.complete();
        ((RewardAdInteractionListener) listener).onRewardVerify(true, 1, "reward", 0, "");
    }
}
