/*
 * Connects one ad SDK to AdManager's adapter contract for banner, full-screen interstitial,
 * rewarded video, native feed and splash ads. Loading the class registers an instance with
 * AdManager, and initAd must run first, because every load method returns early until it sets
 * isInit. Banner, interstitial, video and native ads follow the same cycle. A load method requests
 * one ad and keeps it in a field along with ready and loading flags. A show method either displays
 * that ad or starts a load and returns. Closing or hiding the ad notifies the stored AdCallBack
 * and starts the next load. Banner and native show requests made during a load are replayed from
 * the load callbacks, using the stored views and callbacks.
 */
package com.ixdaro.ad.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.ixdaro.NativeUtil;
import com.ixdaro.ad.AdManager;

import java.util.List;

import org.json.JSONObject;

public class TouTiaoAdapter extends AdBaseAdapter {
    /**
     * TAG doubles as the value adName reports to the manager.
     */
    private static final String TAG = "TouTiao";

    //广告实例
    private TTNativeExpressAd mBannerAd;
    /**
     * Filled by onRewardVideoAdLoad and dropped right after it is shown, so each loaded video
     * plays at most once.
     */
    private TTRewardVideoAd mRewardVideoAd;
    private TTFullScreenVideoAd mInterstitialAd;
    /**
     * Holds the feed ad from the latest load; loadNativeAds, hideNative and onDestroy clear it.
     */
    private TTFeedAd mNativeAd;

    /**
     * Container built once by loadBannerAds; showBanner attaches it to the activity content and
     * onRenderSuccess places the rendered ad inside it.
     */
    private FrameLayout mBannerView;
    /**
     * Caller-supplied parent for the native ad; a non-null value means a show is pending or on
     * screen, which the load and image callbacks check before replaying showNative.
     */
    private ViewGroup mNativeView;
    /**
     * Picture fetched by NativeUtil.downloadImage for feed ads that have no view of their own.
     */
    private Bitmap mNativeImage;
    /**
     * Receives the image download results on the looper of the thread that ran initAd.
     */
    private Handler mHandler;
    static{
        // Runs when the class is loaded, so the adapter joins AdManager without other code
        // constructing it.
        AdManager.ins().addAdapter(new TouTiaoAdapter());
    }

    @Override
    public void initAd(Activity context) {
        super.initAd(context);
        if(isDebug) Log.i("AdManager","[TouTiao] Init Ad - "+mConfigValue.toString());
        // With no app ID the SDK is never initialised and isInit stays false, so every later load
        // call does nothing.
        if(mConfigValue.appId == null || mConfigValue.appId.isEmpty()) return;
        //传入App ID
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(mConfigValue.appId)
                .appName(NativeUtil.getAppName(context))
                .directDownloadNetworkType(4, 5)
                .build();
        TTAdSdk.init(context,config);
        // The no-argument Handler binds to the calling thread's Looper, so initAd must run on a
        // thread that has one, normally the main thread, which also lets handleMessage touch
        // views.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    // 图片下载成功
                    case NativeUtil.MSG_IMAGE_LOADED:
                        // For this message code, msg.obj carries the downloaded Bitmap.
                        mNativeImage = (Bitmap)msg.obj;
                        // hideNative or onDestroy may have cleared the ad while its image loaded.
                        isNativeReady = mNativeAd != null;
                        isNativeLoading = false;
                        // A pending showNative request is replayed here, because showNative only
                        // kept the target view and returned while the image was still loading; if
                        // the ad was cleared, the replay starts a fresh load.
                        if(mNativeView != null){
                            showNative(mNativeView,adNativeCallBack);
                        }
                        break;
                    // 图片下载失败
                    case NativeUtil.MSG_IMAGE_FAILED:
                        // The ad object is kept but not marked ready, so the next showNative
                        // starts a fresh load that replaces it.
                        isNativeReady = false;
                        isNativeLoading = false;
                        break;
                }
            }
        };
        //初始化结束
        isInit = true;
    }

    @Override
    public String adName() {
        return TAG;
    }

    /**BANNER广告**/
    @Override
    public void showBanner(final AdManager.AdCallBack adBannerCallBack) {
        if(isDebug) Log.i("AdManager","[TouTiao] showBanner");
        // The flag and callback are stored before the loaded check so that onNativeExpressAdLoad
        // can call showBanner again once the load finishes.
        isTryShowBanner = true;
        this.adBannerCallBack = adBannerCallBack;
        if(mBannerView == null || mBannerAd == null){
            loadBannerAds();
            return;
        }
        // Detaching first lets addContentView below reattach the container; adding a view that
        // still has a parent throws IllegalStateException.
        NativeUtil.removeSelfFromParent(mBannerView);
        mBannerAd.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean b) {
                if(isDebug) Log.i("AdManager","[TouTiao - BannerAd] onSelected"+" Position:"+position+" "+"Value:"+value);
            }

            @Override
            public void onCancel() {
                if(isDebug) Log.i("AdManager","[TouTiao - BannerAd] onCancel");
            }

            @Override
            public void onShow() {
                if(isDebug) Log.i("AdManager","[TouTiao - BannerAd] onShow");
            }
        });
        // Click and impression events map to onClick and onStart; a render failure only logs.
        mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if(isDebug) Log.i("AdManager","[TouTiao - BannerAd] onAdClicked"+" Type:"+type);
                if (TouTiaoAdapter.this.adBannerCallBack != null){
                    TouTiaoAdapter.this.adBannerCallBack.onClick(new JSONObject());
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if(isDebug) Log.i("AdManager","[TouTiao - BannerAd] onAdShow"+" Type:"+type);
                if (TouTiaoAdapter.this.adBannerCallBack != null){
                    TouTiaoAdapter.this.adBannerCallBack.onStart(new JSONObject());
                }
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                if(isDebug) Log.i("AdManager","[TouTiao - BannerAd] onRenderFail"+" Code:"+code+" Msg:"+message);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if(isDebug) Log.i("AdManager","[TouTiao - BannerAd] onRenderSuccess"+" Width:"+width+" Height:"+height);
                // Rendering is asynchronous; if hideBanner ran in the meantime the flag is false
                // and the rendered view is not attached.
                if(isTryShowBanner) {
                    mBannerView.removeAllViews();
                    mBannerView.addView(view);
                }
            }
        });
        // render reports through the listener set just above, so both listeners must be in place
        // before this call.
        mBannerAd.render();

        // The container spans the full width and sits at the bottom centre of the activity
        // content.
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        mActivity.addContentView(mBannerView,bannerParams);
        mBannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBanner() {
        if(isDebug) Log.i("AdManager","[TouTiao] hideBanner");
        isTryShowBanner = false;
        // Acts only on a visible banner, so a repeated hide neither fires onFinish twice nor
        // starts a second reload.
        if (mBannerView != null && mBannerView.getVisibility() == View.VISIBLE) {
            mBannerView.removeAllViews();
            NativeUtil.removeSelfFromParent(mBannerView);
            mBannerView.setVisibility(View.GONE);
            if (adBannerCallBack != null) {
                adBannerCallBack.onFinish(new JSONObject());
                adBannerCallBack = null;
            }
            // A fresh banner is requested at once so the next showBanner has one ready.
            loadBannerAds();
        }
    }

    /**插屏广告**/
    @Override
    public void showInter(final AdManager.AdCallBack adInterCallBack) {
        if(isDebug) Log.i("AdManager","[TouTiao] showInter");
        // With no loaded ad the callback is not stored, so this call yields no callbacks and the
        // caller has to call showInter again after the load completes.
        if(mInterstitialAd == null){
            loadInterAds();
            return;
        }
        this.adInterCallBack = adInterCallBack;
        mInterstitialAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                if(isDebug) Log.i("AdManager","[TouTiao - InterAd] onAdShow");
                if (TouTiaoAdapter.this.adInterCallBack != null){
                    TouTiaoAdapter.this.adInterCallBack.onStart(new JSONObject());
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if(isDebug) Log.i("AdManager","[TouTiao - InterAd] onAdVideoBarClick");
                if (TouTiaoAdapter.this.adInterCallBack != null){
                    TouTiaoAdapter.this.adInterCallBack.onClick(new JSONObject());
                }
            }

            @Override
            public void onAdClose() {
                if(isDebug) Log.i("AdManager","[TouTiao - InterAd] onAdClose");
                if (TouTiaoAdapter.this.adInterCallBack != null) {
                    TouTiaoAdapter.this.adInterCallBack.onFinish(new JSONObject());
                    TouTiaoAdapter.this.adInterCallBack = null;
                }
                // The played ad is not reused; requesting the next one keeps an interstitial
                // available.
                loadInterAds();
            }

            @Override
            public void onVideoComplete() {
                if(isDebug) Log.i("AdManager","[TouTiao - InterAd] onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                if(isDebug) Log.i("AdManager","[TouTiao - InterAd] onSkippedVideo");
            }
        });
        mInterstitialAd.showFullScreenVideoAd(mActivity);
    }

    /**视频广告**/
    @Override
    public boolean isVideoReady() {
        if(isDebug) Log.i("AdManager","[TouTiao] isVideoReady:"+isVideoReady);
        // Polling doubles as the load trigger, and loadRewardAds ignores calls while a request
        // runs, so repeated polls start only one request. Example: after a video has played
        // mRewardVideoAd is null, so the next poll starts a load, which clears isVideoReady, and
        // the poll returns false.
        if(mRewardVideoAd == null || !isVideoReady){
            loadRewardAds();
        }
        return isVideoReady;
    }

    @Override
    public void showVideo(final AdManager.AdCallBack adVideoCallBack) {
        if(isDebug) Log.i("AdManager","[TouTiao] showVideo");
        // The callback is stored even when no video is ready, but nothing replays the show after
        // loading, so the caller must ask again.
        this.adVideoCallBack = adVideoCallBack;
        if(mRewardVideoAd == null || !isVideoReady) {
            loadRewardAds();
            return;
        }
        // Reset for each show; onVideoComplete sets it and a later error or skip clears it, so
        // Status is true only when the video played to its end.
        isVideoPlayFinish = false;
        mRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                if(isDebug) Log.i("AdManager","[TouTiao - VideoAd] onAdShow");
                if (TouTiaoAdapter.this.adVideoCallBack != null){
                    TouTiaoAdapter.this.adVideoCallBack.onStart(new JSONObject());
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if(isDebug) Log.i("AdManager","[TouTiao - VideoAd] onAdVideoBarClick");
                if (TouTiaoAdapter.this.adVideoCallBack != null){
                    TouTiaoAdapter.this.adVideoCallBack.onClick(new JSONObject());
                }
            }

            @Override
            public void onAdClose() {
                if(isDebug) Log.i("AdManager","[TouTiao - VideoAd] onAdClose");
                if (TouTiaoAdapter.this.adVideoCallBack != null) {
                    JSONObject bundle = new JSONObject();
                    // JSONObject.put declares the checked JSONException, hence the catch.
                    try {
                        bundle.put("Status",isVideoPlayFinish);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: a viewer who watches to the end yields {"Status":true}, while
                    // skipping yields {"Status":false}.
                    TouTiaoAdapter.this.adVideoCallBack.onFinish(bundle);
                    TouTiaoAdapter.this.adVideoCallBack = null;
                }
                loadRewardAds();
            }

            @Override
            public void onVideoComplete() {
                if(isDebug) Log.i("AdManager","[TouTiao - VideoAd] onVideoComplete");
                isVideoPlayFinish = true;
            }

            @Override
            public void onVideoError() {
                if(isDebug) Log.i("AdManager","[TouTiao - VideoAd] onVideoError");
                isVideoPlayFinish = false;
            }

            @Override
            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                if(isDebug) Log.i("AdManager","[TouTiao - VideoAd] onRewardVerify");
            }

            @Override
            public void onSkippedVideo() {
                if(isDebug) Log.i("AdManager","[TouTiao - VideoAd] onSkippedVideo");
                isVideoPlayFinish = false;
            }
        });
        mRewardVideoAd.showRewardVideoAd(mActivity);
        // Dropping the reference right after showing makes isVideoReady and showVideo treat the
        // adapter as empty, so the next call loads a new video.
        mRewardVideoAd = null;
    }

    /**原生广告**/
    //渲染要刷新的父视图
    @Override
    public void showNative(ViewGroup view, final AdManager.AdCallBack adNativeCallBack) {
        if(isDebug) Log.i("AdManager","[TouTiao] showNative");
        //保存当前的父视图和回调对象
        this.mNativeView = view;
        this.adNativeCallBack = adNativeCallBack;
        if(!isNativeReady){
            loadNativeAds();
            return;
        }
        // The displayed view is the SDK's own ad view when it has one, otherwise the downloaded
        // picture cropped to fill, otherwise an empty placeholder View.
        View dst;
        if(mNativeAd.getAdView() != null){
            dst = mNativeAd.getAdView();
        }
        else if(mNativeImage != null){
            ImageView adImage = new ImageView(mActivity);
            adImage.setImageBitmap(mNativeImage);
            adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            dst = adImage;
        }
        else{
            dst = new View(mActivity);
        }
        // Clearing first removes any earlier ad and logo, so repeated shows into the same parent
        // do not stack.
        this.mNativeView.removeAllViews();
        this.mNativeView.addView(dst);
        ImageView mAdLogo = new ImageView(mActivity);
        mAdLogo.setImageBitmap(mNativeAd.getAdLogo());
        // The logo is fixed at 50 by 50 pixels in the top start corner.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(50, 50);
        lp.gravity = Gravity.START | Gravity.TOP;
        mNativeView.addView(mAdLogo, lp);
        // The whole parent is registered as the ad container and dst as the clickable view; clicks
        // and impressions reach the callback, while creative clicks only log.
        mNativeAd.registerViewForInteraction(this.mNativeView, dst, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                if(isDebug) Log.i("AdManager","[TouTiao - NativeAd] onAdClicked");
                if (TouTiaoAdapter.this.adNativeCallBack != null){
                    TouTiaoAdapter.this.adNativeCallBack.onClick(new JSONObject());
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if(isDebug) Log.i("AdManager","[TouTiao - NativeAd] onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if(isDebug) Log.i("AdManager","[TouTiao - NativeAd] onAdShow");
                if (TouTiaoAdapter.this.adNativeCallBack != null){
                    TouTiaoAdapter.this.adNativeCallBack.onStart(new JSONObject());
                }
            }
        });
        mNativeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNative() {
        if(isDebug) Log.i("AdManager","[TouTiao] hideNative");
        // Does nothing when no native show is pending, so a second call has no effect.
        if (mNativeView != null) {
            mNativeView.setVisibility(View.GONE);
            // The caller's parent view itself is detached from its own parent, not just emptied.
            NativeUtil.removeSelfFromParent(mNativeView);
            mNativeView = null;
            // The ad and its picture are dropped along with the view, so the next showNative
            // cannot reuse them and loads afresh.
            mNativeAd = null;
            mNativeImage = null;
            if (adNativeCallBack != null) {
                adNativeCallBack.onFinish(new JSONObject());
                adNativeCallBack = null;
            }
            loadNativeAds();
        }
    }

    @Override
    public void onDestroy() {
        if(isDebug) Log.i("AdManager","[TouTiao] onDestroy");
        // Only the banner gets an SDK destroy call here; the other ads are just dereferenced, and
        // the views, callbacks and flags are left as they are.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        if (mInterstitialAd != null) {
            mInterstitialAd =  null;
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd =  null;
        }
        if(mNativeAd != null){
            mNativeAd = null;
        }
    }

    @Override
    public void loadBannerAds() {
        if(!isInit) return;
        // Returns while a request is running or when isRemoveAds is set, so at most one banner
        // request is outstanding.
        if (isBannerLoading || isRemoveAds) return;
        if(isDebug) Log.i("AdManager","[TouTiao] loadBannerAds");
        if(mConfigValue.bannerKey == null || mConfigValue.bannerKey.isEmpty()) return;
        // The container starts hidden; showBanner makes it visible, and onNativeExpressAdLoad uses
        // that visibility to decide whether to replay a pending show.
        if (mBannerView == null) {
            mBannerView = new FrameLayout(mActivity);
            mBannerView.setVisibility(View.GONE);
        }
        // Any earlier banner is destroyed and dropped before the request, so showBanner loads
        // again until this request succeeds.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        mBannerAd = null;
        isBannerReady = false;
        // The express size is the full screen width by a height of 55, and the SDK is also asked
        // for a 600 by 90 image.
        float expressViewWidth = NativeUtil.getScreenWidth(mActivity);
        float expressViewHeight = 55;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mConfigValue.bannerKey)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)//期望模板广告view的size
                .setImageAcceptedSize(600,90)
                .build();
        isBannerLoading = true;
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if(isDebug) Log.i("AdManager","[TouTiao - BannerAd] onError"+" Code:"+code+" Msg:"+message);
                // There is no retry on failure; the next showBanner or hideBanner starts another
                // load.
                mBannerAd = null;
                isBannerReady = false;
                isBannerLoading = false;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if(isDebug) Log.i("AdManager","[TouTiao - BannerAd] onNativeExpressAdLoad");
                isBannerLoading = false;
                // An empty result leaves mBannerAd null, which showBanner treats as not loaded.
                if(list == null || list.size() <= 0) return;
                mBannerAd = list.get(0);
                // 30 * 1000 is 30000 milliseconds, so the banner rotates every 30 seconds.
                mBannerAd.setSlideIntervalTime(30 * 1000);//设置轮播时间
                isBannerReady = true;
                // Replays a show requested during loading, but skips it while the container is
                // already visible.
                if(isTryShowBanner && mBannerView.getVisibility() != View.VISIBLE){
                    showBanner(adBannerCallBack);
                }
            }
        });
    }

    @Override
    public void loadInterAds() {
        if(!isInit) return;
        if (isInterLoading || isRemoveAds) return;
        if(isDebug) Log.i("AdManager","[TouTiao] loadInterAds");
        if(mConfigValue.interKey == null || mConfigValue.interKey.isEmpty()) return;
        // The previous ad is dropped before the request, so showInter loads again instead of
        // replaying a used ad.
        mInterstitialAd = null;
        isInterReady = false;
        // Example: a 1920 by 1080 screen gives 2, while a 1080 by 1920 or a square screen gives 1.
        int ori = NativeUtil.getScreenWidth(mActivity) > NativeUtil.getScreenHeight(mActivity) ? 2 : 1;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        AdSlot adSlot = new AdSlot.Builder()
                // 广告位id
                .setCodeId(mConfigValue.interKey)
                //支持deeplink
                .setSupportDeepLink(true)
                // 设置图片参数
                .setImageAcceptedSize(1080, 1920)
                // 横屏传2，竖屏传1
                .setOrientation(ori)
                .build();
        isInterLoading = true;
        // 请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if(isDebug) Log.i("AdManager","[TouTiao - InterAd] onError"+" Code:"+code+" Msg:"+message);
                isInterReady = false;
                isInterLoading = false;
                // Failure is handed to the base class's tryLoadInterAds, and success to
                // finishTryLoadInterAds below.
                TouTiaoAdapter.super.tryLoadInterAds();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if(isDebug) Log.i("AdManager","[TouTiao - InterAd] onFullScreenVideoAdLoad");
                mInterstitialAd = ad;
                isInterLoading = false;
                isInterReady = true;
                TouTiaoAdapter.super.finishTryLoadInterAds();
            }

            @Override
            public void onFullScreenVideoCached() {
                if(isDebug) Log.i("AdManager","[TouTiao - InterAd] onFullScreenVideoCached");
            }
        });
    }

    @Override
    public void loadRewardAds() {
        if(!isInit) return;
        if (!isVideoLoading) {
            if(isDebug) Log.i("AdManager","[TouTiao] loadRewardAds");
            if(mConfigValue.videoKey == null || mConfigValue.videoKey.isEmpty()) return;
            mRewardVideoAd = null;
            int ori = NativeUtil.getScreenWidth(mActivity) > NativeUtil.getScreenHeight(mActivity) ? 2 : 1;
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
            // Both the image size and the express size are the current screen size, and
            // orientation is chosen the same way as in loadInterAds.
            AdSlot adSlot = new AdSlot.Builder()
                    // 广告位id
                    .setCodeId(mConfigValue.videoKey)
                    //支持deeplink
                    .setSupportDeepLink(true)
                    // 设置图片参数
                    .setImageAcceptedSize(NativeUtil.getScreenWidth(mActivity), NativeUtil.getScreenHeight(mActivity))
                    .setExpressViewAcceptedSize(NativeUtil.getScreenWidth(mActivity), NativeUtil.getScreenHeight(mActivity))
                    .setUserID("")
                    // 横屏传2，竖屏传1
                    .setOrientation(ori)
                    .build();
            // Readiness is cleared before the request, so a poll during loading returns false.
            isVideoReady = false;
            isVideoLoading = true;
            // 请求广告
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    if(isDebug) Log.i("AdManager","[TouTiao - VideoAd] onError"+" Code:"+code+" Msg:"+message);
                    // There is no retry here; the next isVideoReady poll or showVideo starts
                    // another load.
                    isVideoReady = false;
                    isVideoLoading = false;
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    if(isDebug) Log.i("AdManager","[TouTiao - VideoAd] onRewardVideoAdLoad");
                    // The ad is stored here but isVideoReady stays false and the load stays
                    // running until onRewardVideoCached fires, so a poll meanwhile keeps this ad.
                    mRewardVideoAd = ad;
                }

                @Override
                public void onRewardVideoCached() {
                    if(isDebug) Log.i("AdManager","[TouTiao - VideoAd] onRewardVideoCached");
                    // Only after caching does isVideoReady report true and the loading guard lift.
                    isVideoReady = true;
                    isVideoLoading = false;
                }
            });
        }
    }

    @Override
    public void loadNativeAds() {
        if(!isInit) return;
        // A call during the image download also returns here, because onFeedAdLoad sets this flag
        // again for the download.
        if (isNativeLoading) return;
        if(isDebug) Log.i("AdManager","[TouTiao] loadNativeAds");
        if(mConfigValue.nativeKey == null || mConfigValue.nativeKey.isEmpty()) return;
        // Clearing the old ad first means showNative keeps triggering loads until this request
        // succeeds.
        mNativeAd = null;
        isNativeReady = false;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mConfigValue.nativeKey)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(800, 450)
                .setAdCount(1)
                .build();
        isNativeLoading = true;
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                if(isDebug) Log.i("AdManager","[TouTiao - NativeAd] onError"+" Code:"+code+" Msg:"+message);
                mNativeAd = null;
                isNativeReady = false;
                isNativeLoading = false;
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if(isDebug) Log.i("AdManager","[TouTiao - NativeAd] onFeedAdLoad");
                isNativeLoading = false;
                if(list == null || list.size() <= 0) return;
                mNativeAd = list.get(0);
                List<TTImage> images = mNativeAd.getImageList();
                // The ad is marked ready immediately when it needs no download, that is, when it
                // has its own view or no images.
                isNativeReady = mNativeAd != null;
                isNativeLoading = false;
                //如果是图片，则需要下载图片
                if(mNativeAd != null && mNativeAd.getAdView() == null && images != null && images.size() > 0){
                    // Readiness is deferred to the handler, and the loading flag is set again so
                    // no other load replaces this ad before its picture arrives; only the first
                    // image is fetched.
                    isNativeReady = false;
                    isNativeLoading = true;
                    String imageUrl = images.get(0).getImageUrl();
                    if(isDebug) Log.i("AdManager","[TouTiao - NativeAd] DownLoadImage:"+imageUrl);
                    NativeUtil.downloadImage(mActivity,imageUrl,mHandler);
                }
                // Replays a pending showNative only for ads that needed no download; downloaded
                // ones are replayed from the handler.
                if(mNativeView != null && isNativeReady){
                    showNative(mNativeView,adNativeCallBack);
                }
            }
        });
    }

    @Override
    public void loadSplashAds() {
        if(!isInit) return;
        if(isRemoveAds) return;
        if(isDebug) Log.i("AdManager","[TouTiao] loadSplashAds");
        // TextUtils.isEmpty treats a null key and an empty key alike.
        if(TextUtils.isEmpty(mConfigValue.splashKey)) return;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mConfigValue.splashKey)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        // The final argument, 3000, is the wait limit passed to the SDK, and onTimeout reports
        // when it is exceeded.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                // Errors and timeouts only log, and nothing retries the splash.
                if(isDebug) Log.i("AdManager","[TouTiao - SplashAd] onError"+" Code:"+code+" Msg:"+message);
            }

            /**
             * 超时
             */
            @MainThread
            @Override
            public void onTimeout() {
                if(isDebug) Log.i("AdManager","[TouTiao - SplashAd] onTimeout");
            }

            @MainThread
            @Override
            public void onSplashAdLoad(final TTSplashAd ttSplashAd) {
                if(isDebug) Log.i("AdManager","[TouTiao - SplashAd] onSplashAdLoad");
                if(ttSplashAd == null) return;
                // AdManager's splashShowed flag is shared across adapters and set before the view
                // is added, so only the first splash to load is shown.
                if(AdManager.ins().splashShowed) return;
                AdManager.ins().splashShowed = true;
                final View splashView = ttSplashAd.getSplashView();
                // The splash view is added over the existing content and fills the whole content
                // area.
                mActivity.addContentView(splashView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if(isDebug) Log.i("AdManager","[TouTiao - SplashAd] onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if(isDebug) Log.i("AdManager","[TouTiao - SplashAd] onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        if(isDebug) Log.i("AdManager","[TouTiao - SplashAd] onAdSkip");
                        // Both a skip and the end of the timer detach the splash view, while
                        // clicks and impressions only log.
                        NativeUtil.removeSelfFromParent(splashView);
                    }

                    @Override
                    public void onAdTimeOver() {
                        if(isDebug) Log.i("AdManager","[TouTiao - SplashAd] onAdTimeOver");
                        NativeUtil.removeSelfFromParent(splashView);
                    }
                });
            }
        }, 3000);
    }
}
