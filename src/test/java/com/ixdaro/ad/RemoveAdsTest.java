/*
 * Checks that remove-ads, set between two inits, keeps banner, interstitial and splash from
 * showing or reporting any event while the reward video still becomes ready.
 */
package com.ixdaro.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RemoveAdsTest extends AdTestBase {
    @Test
    public void removingAdsStopsBannerInterstitialAndSplashButNotTheRewardVideo() throws Exception {
        // This init registers the adapter so that setRemoveAds has one to reach.
        AdManager.ins().init(activity, config(""));
        AdManager.ins().setRemoveAds(true);
        AdManager.ins().init(activity, config("app-1"));
        idle(1000);
        AdManager.ins().showBanner(callBack("banner"));
        AdManager.ins().showInter(callBack("inter"));
        idle(1000);
        assertEquals(0, content().getChildCount());
        assertEquals(0, events.size());
        assertTrue(AdManager.ins().isVideoReady());
    }
}
