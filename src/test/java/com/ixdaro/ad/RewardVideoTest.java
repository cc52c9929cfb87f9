package com.ixdaro.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Test;

public class RewardVideoTest extends AdTestBase {
    @Test
    public void videoIsReadyOnceCachedAndFinishTellsWhetherItWasWatchedToTheEnd() throws Exception {
        AdManager.ins().init(activity, config("app-1"));
        idle(100);
        assertFalse(AdManager.ins().isVideoReady());
        idle(1000);
        assertTrue(AdManager.ins().isVideoReady());

        AdManager.ins().showVideo(callBack("video"));
        topView().performClick();
        idle(10000);
        ((ViewGroup) topView()).getChildAt(0).performClick();
        idle(1000);
        AdManager.ins().showVideo(callBack("video"));
        ((ViewGroup) topView()).getChildAt(0).performClick();
        assertEquals(Arrays.asList("video onStart {}", "video onClick {}", "video onFinish {\"Status\":true}",
                "video onStart {}", "video onFinish {\"Status\":false}"), events);
    }
}
