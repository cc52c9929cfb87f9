/*
 * Checks one banner through show, click and hide: it sits at the bottom centre, two hides give a
 * single onFinish and detach it, and with the refill failing a later show displays nothing new.
 */
package com.ixdaro.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Arrays;

import org.junit.Test;

public class BannerTest extends AdTestBase {
    @Test
    public void showAttachesTheBannerAtTheBottomAndHideFinishesOnceAndLoadsAFreshOne() throws Exception {
        AdManager.ins().init(activity, config("app-1"));
        idle(1000);
        AdManager.ins().showBanner(callBack("banner"));
        idle(1000);
        FrameLayout banner = (FrameLayout) topView();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        banner.getChildAt(0).performClick();

        // The banner that hiding loads is not filled, so no banner was kept to show again.
        TTAdSdk.noFill = true;
        AdManager.ins().hideBanner();
        // A second hide must not report another onFinish.
        AdManager.ins().hideBanner();
        assertNull(banner.getParent());
        assertEquals(Arrays.asList("banner onStart {}", "banner onClick {}", "banner onFinish {}"), events);
        idle(1000);
        AdManager.ins().showBanner(callBack("banner"));
        idle(1000);
        // With no banner kept, the old container stays GONE and no fourth event arrives.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(3, events.size());
    }
}
