/*
 * Checks that onDestroy ends the shown banner ad: a click on its old view reports nothing, and a
 * later show puts a newly loaded view in the same container.
 */
package com.ixdaro.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;

import org.junit.Test;

public class DestroyTest extends AdTestBase {
    @Test
    public void destroyEndsTheBannerAdAndTheNextShowLoadsAFreshOne() throws Exception {
        AdManager.ins().init(activity, config("app-1"));
        idle(1000);
        AdManager.ins().showBanner(callBack("banner"));
        idle(1000);
        FrameLayout banner = (FrameLayout) topView();
        View destroyed = banner.getChildAt(0);
        AdManager.ins().onDestroy();
        destroyed.performClick();

        // Across these two show rounds exactly one more onStart arrives, from the ad loaded after
        // the destroy.
        AdManager.ins().showBanner(callBack("banner"));
        idle(1000);
        AdManager.ins().showBanner(callBack("banner"));
        idle(1000);
        assertNotSame(destroyed, banner.getChildAt(0));
        banner.getChildAt(0).performClick();
        assertEquals(Arrays.asList("banner onStart {}", "banner onStart {}", "banner onClick {}"), events);
    }
}
