/*
 * Base of every network adapter: initAd fills in the activity, this network's config values and
 * the debug flag, and the protected flags and per-kind callbacks are left for subclasses to track.
 * The interstitial retry runs on the main looper: a failed load calls tryLoadInterAds, and a
 * successful one calls finishTryLoadInterAds.
 */
package com.ixdaro.ad.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ixdaro.ad.AdManager;

/** What every ad network's adapter shares: its state, its callbacks and the interstitial retry. */
public abstract class AdBaseAdapter {
    private static final int MAX_TRY_LOAD_INTER = 3;
    /**
     * With 3 tries 5000 ms apart, loads that keep failing at once are retried about 5, 10 and 15 s
     * after the first failure, then no more until a success.
     */
    private static final long TRY_LOAD_INTER_DELAY = 5000;

    protected Activity mActivity;
    protected AdManager.ConfigValue mConfigValue;
    protected boolean isDebug;
    protected boolean isInit;
    public boolean isRemoveAds;

    protected boolean isBannerReady;
    protected boolean isBannerLoading;
    protected boolean isTryShowBanner;
    protected boolean isInterReady;
    protected boolean isInterLoading;
    protected boolean isVideoReady;
    protected boolean isVideoLoading;
    protected boolean isVideoPlayFinish;
    protected boolean isNativeReady;
    protected boolean isNativeLoading;

    protected AdManager.AdCallBack adBannerCallBack;
    protected AdManager.AdCallBack adInterCallBack;
    protected AdManager.AdCallBack adVideoCallBack;
    protected AdManager.AdCallBack adNativeCallBack;

    private final Handler tryHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable, so removeCallbacks can find a pending retry and drop it.
     */
    private final Runnable tryLoadInter = this::loadInterAds;
    private int tryLoadInterCount;

    public void initAd(Activity context) {
        mActivity = context;
        mConfigValue = AdManager.ins().getConfigValue(adName());
        isDebug = AdManager.ins().isDebug();
    }

    public abstract String adName();

    public abstract void showBanner(AdManager.AdCallBack adBannerCallBack);

    public abstract void hideBanner();

    public abstract void showInter(AdManager.AdCallBack adInterCallBack);

    public abstract boolean isVideoReady();

    public abstract void showVideo(AdManager.AdCallBack adVideoCallBack);

    public abstract void showNative(ViewGroup view, AdManager.AdCallBack adNativeCallBack);

    public abstract void hideNative();

    public abstract void onDestroy();

    public abstract void loadBannerAds();

    public abstract void loadInterAds();

    public abstract void loadRewardAds();

    public abstract void loadNativeAds();

    public abstract void loadSplashAds();

    /** After a failed interstitial load: loads again after a delay, a few times in a row at most. */
    protected void tryLoadInterAds() {
        if (tryLoadInterCount >= MAX_TRY_LOAD_INTER) return;
        tryLoadInterCount++;
        // A pending retry is not replaced, so two quick failures queue two reloads, each one
        // counted.
        tryHandler.postDelayed(tryLoadInter, TRY_LOAD_INTER_DELAY);
    }

    /** After a successful interstitial load: ends the retrying. */
    protected void finishTryLoadInterAds() {
        tryHandler.removeCallbacks(tryLoadInter);
        // The reset gives the next run of failures its full three retries.
        tryLoadInterCount = 0;
    }
}
