// Stand-in for the TouTiao ad SDK (an ad service is not rebuilt; see README): plain local ads, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** A banner: render() makes a plain solid view of the slot's express size. */
public class TTNativeExpressAd {
    private static final int TYPE_BANNER = 1;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private final AdSlot slot;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /** The stand-in offers no dislike dialog. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /** The stand-in's single ad does not rotate. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds with a plain colored view and never calls onRenderFail, unlike the SDK's
     * template rendering.
     */
    public void render() {
        handler.post(() -> {
            if (listener == null) return;
            View view = new View(context);
            view.setBackgroundColor(Color.rgb(46, 125, 50));
            view.setLayoutParams(new ViewGroup.LayoutParams((int) slot.expressWidth, (int) slot.expressHeight));
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, TYPE_BANNER);
            });
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            listener.onAdShow(view, TYPE_BANNER);
        });
    }

    /** Ends the ad: a pending render is dropped and its view answers no more clicks. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
