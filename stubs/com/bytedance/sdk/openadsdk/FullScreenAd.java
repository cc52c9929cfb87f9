// Stand-in for the TouTiao ad SDK (an ad service is not rebuilt; see README): plain local ads, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/** The video shared by the interstitial and the reward ad: a full-screen plain view with a Close button. */
public abstract class FullScreenAd {
    private static final long VIDEO_TIME = 5000;

    public interface VideoListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable complete = this::complete;
    private final int color;
    private boolean completed;
    VideoListener listener;

    FullScreenAd(int color) {
        this.color = color;
    }

    void show(Activity activity) {
        FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(color);
        view.setOnClickListener(v -> listener.onAdVideoBarClick());
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            handler.removeCallbacks(complete);
            ((ViewGroup) view.getParent()).removeView(view);
            if (!completed) listener.onSkippedVideo();
            listener.onAdClose();
        });
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        // In this stub completion is a fixed 5000 ms timer with nothing played; the real SDK's
        // onVideoComplete follows the actual video's playback.
        handler.postDelayed(complete, VIDEO_TIME);
    }

    void complete() {
        completed = true;
        listener.onVideoComplete();
    }
}
