/*
 * Checks that an interstitial reports start, click and finish, that a reload failing after the
 * close is retried five seconds later, and that a success from another load cancels a retry still
 * pending.
 */
package com.ixdaro.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class InterstitialTest extends AdTestBase {
    @Test
    public void showReportsEachEventAndAFailedLoadIsTriedAgainUntilOneSucceeds() throws Exception {
        AdManager.ins().init(activity, config("app-1"));
        idle(1000);
        AdManager.ins().showInter(callBack("inter"));
        View ad = topView();
        ad.performClick();
        // The load that closing starts fails; the retry five seconds later succeeds.
        TTAdSdk.noFill = true;
        ((ViewGroup) ad).getChildAt(0).performClick();
        assertNull(ad.getParent());
        assertEquals(Arrays.asList("inter onStart {}", "inter onClick {}", "inter onFinish {}"), events);
        idle(1000);
        TTAdSdk.noFill = false;
        // The retry falls due 5 s after the failure; 1000 ms plus 5000 ms passes it with fills
        // back on.
        idle(5000);
        events.clear();
        AdManager.ins().showInter(callBack("inter"));
        assertEquals(Collections.singletonList("inter onStart {}"), events);

        // A success from another load ends the pending retry, which would drop the ad by failing.
        TTAdSdk.noFill = true;
        ((ViewGroup) topView()).getChildAt(0).performClick();
        idle(1000);
        TTAdSdk.noFill = false;
        AdManager.ins().showInter(callBack("inter"));
        idle(1000);
        TTAdSdk.noFill = true;
        // Any retry still pending from the failure at the close would fire and fail in these 20 s;
        // the single onStart below shows that none did.
        idle(20000);
        events.clear();
        AdManager.ins().showInter(callBack("inter"));
        assertEquals(Collections.singletonList("inter onStart {}"), events);
    }
}
