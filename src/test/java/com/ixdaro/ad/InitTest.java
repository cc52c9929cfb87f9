/*
 * Checks that with an empty appId init loads no video and shows no splash, and that a later init
 * with an appId readies the video and adds the splash.
 */
package com.ixdaro.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InitTest extends AdTestBase {
    @Test
    public void initRegistersTheAdapterWhichLoadsOnlyWithAnAppId() throws Exception {
        AdManager.ins().init(activity, config(""));
        idle(2000);
        assertFalse(AdManager.ins().isVideoReady());
        idle(2000);
        assertFalse(AdManager.ins().isVideoReady());
        assertEquals(0, content().getChildCount());

        AdManager.ins().init(activity, config("app-1"));
        idle(2000);
        assertTrue(AdManager.ins().isVideoReady());
        assertEquals(1, content().getChildCount());
    }
}
