/*
 * Passes each app call on to every registered network adapter and holds the config that the
 * adapters read their keys from. init must run first: it stores the config, loads an adapter class
 * for each object-valued key, then initializes every registered adapter and starts each of its
 * loads. The show, hide, remove-ads and destroy calls reach every adapter in turn, and
 * isVideoReady is true as soon as any adapter reports ready.
 */
package com.ixdaro.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.ixdaro.ad.adapter.AdBaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * The app's entry to the ad layer. The app hands init a config such as
 * {"debug":true,"TouTiao":{"appId":"..","bannerKey":"..","interKey":"..","videoKey":"..","nativeKey":"..","splashKey":".."}}.
 */
public class AdManager {
    private static final String TAG = "AdManager";
    /**
     * ins() creates it lazily without synchronization and nothing resets it, so every init in a
     * process works on the same instance and its adapter list.
     */
    private static AdManager instance;

    /**
     * Events for one shown ad; in the tests data is an empty object, except for the reward video's
     * onFinish, which carries a Status flag.
     */
    public interface AdCallBack {
        void onStart(JSONObject data);

        void onClick(JSONObject data);

        void onFinish(JSONObject data);
    }

    /** The values of one ad network, read from its object in the config. */
    public static class ConfigValue {
        public String appId;
        public String bannerKey;
        public String interKey;
        public String videoKey;
        public String nativeKey;
        public String splashKey;

        ConfigValue(JSONObject values) {
            // A network with no object in the config gets an empty one, so each field is
            // optString's fallback, an empty string, never null.
            if (values == null) values = new JSONObject();
            appId = values.optString("appId");
            bannerKey = values.optString("bannerKey");
            interKey = values.optString("interKey");
            videoKey = values.optString("videoKey");
            nativeKey = values.optString("nativeKey");
            splashKey = values.optString("splashKey");
        }

        @Override
        public String toString() {
            return "appId:" + appId + " bannerKey:" + bannerKey + " interKey:" + interKey + " videoKey:" + videoKey
                    + " nativeKey:" + nativeKey + " splashKey:" + splashKey;
        }
    }

    // Set by the first splash shown, so that only one splash shows across all adapters.
    public boolean splashShowed = false;

    /**
     * Only addAdapter adds and nothing removes, so an adapter keeps receiving every call, even
     * after onDestroy.
     */
    private final List<AdBaseAdapter> adapters = new ArrayList<>();
    private JSONObject config = new JSONObject();
    private boolean isDebug;

    public static AdManager ins() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    public void addAdapter(AdBaseAdapter adapter) {
        adapters.add(adapter);
    }

    public void init(Activity activity, JSONObject config) {
        // Replaces the previous config; a network dropped from it gets empty values at its
        // adapter's next initAd.
        this.config = config;
        isDebug = config.optBoolean("debug");
        // Loading an adapter's class runs its static block, which registers it.
        Iterator<String> names = config.keys();
        while (names.hasNext()) {
            String name = names.next();
            // Only object-valued keys name a network, so "debug" is skipped; the key TouTiao leads
            // to com.ixdaro.ad.adapter.TouTiaoAdapter.
            if (config.optJSONObject(name) == null) continue;
            try {
                Class.forName("com.ixdaro.ad.adapter." + name + "Adapter");
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "No adapter for " + name);
            }
        }
        // Covers every registered adapter, whether or not this config lists it. A second init
        // finds the classes already loaded, so nothing registers twice and the same adapters
        // initialize and load again.
        for (AdBaseAdapter adapter : adapters) {
            // initAd must run before the loads, as it sets mActivity and mConfigValue on the
            // adapter.
            adapter.initAd(activity);
            adapter.loadSplashAds();
            adapter.loadBannerAds();
            adapter.loadInterAds();
            adapter.loadRewardAds();
            adapter.loadNativeAds();
        }
    }

    public ConfigValue getConfigValue(String adName) {
        return new ConfigValue(config.optJSONObject(adName));
    }

    public boolean isDebug() {
        return isDebug;
    }

    /** Called by the app after its own purchase that removes ads. */
    public void setRemoveAds(boolean removeAds) {
        // Only sets each adapter's flag; which ads are held back is up to the adapter, and
        // RemoveAdsTest shows the reward video still loading.
        for (AdBaseAdapter adapter : adapters) adapter.isRemoveAds = removeAds;
    }

    public void showBanner(AdCallBack callBack) {
        for (AdBaseAdapter adapter : adapters) adapter.showBanner(callBack);
    }

    public void hideBanner() {
        for (AdBaseAdapter adapter : adapters) adapter.hideBanner();
    }

    public void showInter(AdCallBack callBack) {
        for (AdBaseAdapter adapter : adapters) adapter.showInter(callBack);
    }

    public boolean isVideoReady() {
        for (AdBaseAdapter adapter : adapters) {
            // Stops at the first ready adapter; with none registered the answer is false.
            if (adapter.isVideoReady()) return true;
        }
        return false;
    }

    public void showVideo(AdCallBack callBack) {
        for (AdBaseAdapter adapter : adapters) adapter.showVideo(callBack);
    }

    public void showNative(ViewGroup view, AdCallBack callBack) {
        for (AdBaseAdapter adapter : adapters) adapter.showNative(view, callBack);
    }

    public void hideNative() {
        for (AdBaseAdapter adapter : adapters) adapter.hideNative();
    }

    public void onDestroy() {
        for (AdBaseAdapter adapter : adapters) adapter.onDestroy();
    }
}
