/*
 * Checks that repeated inits show one splash, that clicking its child removes it, and that after
 * splashShowed is reset the next splash leaves by itself within ten seconds.
 */
package com.ixdaro.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

public class SplashTest extends AdTestBase {
    @Test
    public void splashShowsOnceAtInitAndGoesOnSkipAndOnTimeOver() throws Exception {
        AdManager.ins().init(activity, config("app-1"));
        idle(1000);
        AdManager.ins().init(activity, config("app-1"));
        idle(1000);
        // The second init added no second splash.
        assertEquals(1, content().getChildCount());
        View splash = topView();
        ((ViewGroup) splash).getChildAt(0).performClick();
        assertNull(splash.getParent());

        AdManager.ins().splashShowed = false;
        AdManager.ins().init(activity, config("app-1"));
        idle(1000);
        splash = topView();
        idle(10000);
        assertNull(splash.getParent());
    }
}
