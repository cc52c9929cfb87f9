// Stand-in for the TouTiao ad SDK (an ad service is not rebuilt; see README): plain local ads, no network.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/** An image ad: no view of its own, one image (a PNG shipped beside this class) and a solid logo. */
public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public View getAdView() {
        return null;
    }

    public List<TTImage> getImageList() {
        // Always a single image bundled with this class, unlike the SDK, which returns the served
        // ad's images.
        return Collections.singletonList(new TTImage(TTNativeAd.class.getResource("ad.png").toString()));
    }

    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.rgb(239, 108, 0));
        return logo;
    }

    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        clickView.setOnClickListener(v -> listener.onAdClicked(v, this));
        listener.onAdShow(this);
    }
}
