/*
 * Static helpers for ad views: the app's label, detaching a view from its parent, the screen size
 * in pixels, and fetching an image from a URL on a new thread, whose result arrives as a Handler
 * message rather than a return value.
 */
package com.ixdaro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.io.InputStream;
import java.net.URL;

public class NativeUtil {
    public static final int MSG_IMAGE_LOADED = 10003;
    public static final int MSG_IMAGE_FAILED = 10004;

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static void removeSelfFromParent(View view) {
        // A null view, or one without a ViewGroup parent, is left alone, so calling this on an
        // already detached view does nothing.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** Reads the image off the main thread; the handler gets MSG_IMAGE_LOADED with the Bitmap, or MSG_IMAGE_FAILED on failure. */
    public static void downloadImage(Context context, final String url, final Handler handler) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                // decodeStream gives null for data it cannot decode, which ends in
                // MSG_IMAGE_FAILED just as a thrown error does.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("NativeUtil", "downloadImage " + url, e);
            }
            // Sent from the worker thread; the handler delivers it on its own looper, so a
            // main-looper handler can touch views.
            handler.sendMessage(bitmap != null
                    ? handler.obtainMessage(MSG_IMAGE_LOADED, bitmap)
                    : handler.obtainMessage(MSG_IMAGE_FAILED));
        }).start();
    }
}
