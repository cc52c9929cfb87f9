package com.ixdaro.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The app's part, run by the README's second command: each callback prints its event and JSON. */
public class AdExample extends AdTestBase {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // The splash shows from init and goes when its time is over.
        AdManager.ins().init(activity, config("example-app"));
        // Lets the queued loads answer and the splash show.
        idle(1000);

        // The user taps each ad once.
        AdManager.ins().showBanner(callBack("Banner"));
        // Lets the banner load answer. Child 0 of its container is the ad view that is clicked.
        idle(1000);
        ((ViewGroup) topView()).getChildAt(0).performClick();

        AdManager.ins().showInter(callBack("Interstitial"));
        // A tap on the overlay counts as a click. Its child 0 is the Close button.
        topView().performClick();
        ((ViewGroup) topView()).getChildAt(0).performClick();
        idle(1000);

        // The video is ready only once cached.
        if (AdManager.ins().isVideoReady()) {
            AdManager.ins().showVideo(callBack("RewardVideo"));
            // Longer than FullScreenAd's VIDEO_TIME, so the finish reports the video watched.
            idle(10000);
            ((ViewGroup) topView()).getChildAt(0).performClick();
        }

        FrameLayout nativeView = new FrameLayout(activity);
        content().addView(nativeView);
        AdManager.ins().showNative(nativeView, callBack("Native"));
        // The native image comes from a download on another thread, so a fixed idle may end too
        // soon.
        idleUntil(() -> nativeView.getChildCount() > 0);
        nativeView.getChildAt(0).performClick();

        AdManager.ins().hideBanner();
        AdManager.ins().hideNative();
        idle(1000);
    }
}
