/*
 * Checks that a native show fills the app's container with the downloaded image and a logo, that
 * click and hide report their events and detach the container, and that a hide during a download
 * leaves that container empty.
 */
package com.ixdaro.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;

public class NativeTest extends AdTestBase {
    @Test
    public void showDrawsTheDownloadedImageWithTheLogoAndHideDetachesTheView() throws Exception {
        AdManager.ins().init(activity, config("app-1"));
        idle(1000);
        FrameLayout view = new FrameLayout(activity);
        content().addView(view);
        AdManager.ins().showNative(view, callBack("native"));
        // Waits on the child count because the images come from NativeUtil's download thread, not
        // from the looper alone.
        idleUntil(() -> view.getChildCount() == 2);

        ImageView image = (ImageView) view.getChildAt(0);
        assertEquals(16, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(24, ((BitmapDrawable) ((ImageView) view.getChildAt(1)).getDrawable()).getBitmap().getWidth());
        image.performClick();
        AdManager.ins().hideNative();
        assertNull(view.getParent());
        assertEquals(Arrays.asList("native onStart {}", "native onClick {}", "native onFinish {}"), events);

        // A hide while the reloaded ad's image is still downloading: the next show gets a fresh ad.
        FrameLayout hidden = new FrameLayout(activity);
        AdManager.ins().showNative(hidden, callBack("native"));
        // Runs only what is already due, so the hide below comes while the image is still
        // downloading.
        idle(0);
        AdManager.ins().hideNative();
        FrameLayout next = new FrameLayout(activity);
        AdManager.ins().showNative(next, callBack("native"));
        idleUntil(() -> next.getChildCount() == 2);
        // The download that finished after the hide drew nothing into the hidden container.
        assertEquals(0, hidden.getChildCount());
        assertEquals(16, ((BitmapDrawable) ((ImageView) next.getChildAt(0)).getDrawable()).getBitmap().getWidth());
    }
}
