/*
 * Checks that the reward video is ready only once cached, that polling while it caches keeps the
 * loaded ad, and that onFinish gives Status true when watched to the end and false when closed
 * early.
 */
package com.ixdaro.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Arrays;

import org.junit.Test;

public class RewardVideoTest extends AdTestBase {
    @Test
    public void videoIsReadyOnceCachedAndFinishTellsWhetherItWasWatchedToTheEnd() throws Exception {
        AdManager.ins().init(activity, config("app-1"));
        idle(100);
        // A poll while the video is still caching keeps the loaded ad, even when a new request would not fill.
        TTAdSdk.noFill = true;
        assertFalse(AdManager.ins().isVideoReady());
        idle(1000);
        TTAdSdk.noFill = false;
        assertTrue(AdManager.ins().isVideoReady());

        AdManager.ins().showVideo(callBack("video"));
        topView().performClick();
        // 10 s passes the 5 s play time, so the close counts as watched; the second show is closed
        // at once and reports false.
        idle(10000);
        ((ViewGroup) topView()).getChildAt(0).performClick();
        idle(1000);
        AdManager.ins().showVideo(callBack("video"));
        ((ViewGroup) topView()).getChildAt(0).performClick();
        assertEquals(Arrays.asList("video onStart {}", "video onClick {}", "video onFinish {\"Status\":true}",
                "video onStart {}", "video onFinish {\"Status\":false}"), events);
    }
}
