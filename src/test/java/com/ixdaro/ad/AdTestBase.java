/*
 * Gives each test a freshly set-up Activity, a TouTiao config with a chosen appId, and callbacks
 * that print each event and add it, in order, to events. Time moves only when a test idles the
 * main looper, which runs the SDK's posted answers and the adapters' delayed retries.
 */
package com.ixdaro.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app's side: a plain Activity, the config it hands AdManager, and callbacks that note each event. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {
    protected Activity activity;
    protected final List<String> events = new ArrayList<>();

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected static JSONObject config(String appId) throws Exception {
        JSONObject touTiao = new JSONObject().put("appId", appId).put("bannerKey", "banner-1")
                .put("interKey", "inter-1").put("videoKey", "video-1").put("nativeKey", "native-1")
                .put("splashKey", "splash-1");
        // Every key but appId is non-empty; InitTest and RemoveAdsTest pass an empty appId, and
        // InitTest shows that nothing then loads.
        return new JSONObject().put("debug", true).put("TouTiao", touTiao);
    }

    protected AdManager.AdCallBack callBack(final String ad) {
        return new AdManager.AdCallBack() {
            @Override
            public void onStart(JSONObject data) {
                note(ad + " onStart " + data);
            }

            @Override
            public void onClick(JSONObject data) {
                note(ad + " onClick " + data);
            }

            @Override
            public void onFinish(JSONObject data) {
                note(ad + " onFinish " + data);
            }
        };
    }

    private void note(String event) {
        System.out.println(event);
        events.add(event);
    }

    protected static void idle(long millis) {
        // Runs what falls due within millis and advances the clock by that much, so a 5000 ms
        // retry needs idles that add up to reach it.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the image download that NativeUtil does off it has answered. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds, each a real 10 ms sleep for the download thread and 10 ms of looper
        // time; after about 5 s it returns even if done is still false.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    protected ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /** The view that an ad laid over the activity last. */
    protected View topView() {
        // Gives null when content has no children.
        return content().getChildAt(content().getChildCount() - 1);
    }
}
