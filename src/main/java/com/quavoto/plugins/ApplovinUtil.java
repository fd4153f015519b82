/*
 * Wraps AppLovin MAX rewarded, interstitial, banner and native ads behind static calls keyed by ad
 * unit ID. Each init method creates the SDK object, stores it in adsMap under its unit ID, and for
 * every type but native attaches a listener and starts a load. The matching play method looks that
 * object up again, so init must run for an ID before any play call with it. Rewarded and
 * interstitial plays store a BooleanResultCB in adsCallback, and the listener reports to it when
 * the ad closes or fails to show, then reloads for the next play. Banners share one visibility
 * flag, while native plays start a fresh load each time and pass the result view to NativeUtil.
 */
package com.quavoto.plugins;

import android.app.Activity;
import android.os.Handler;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.quavoto.applovin.R;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.BannerUtil;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.NativeUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApplovinUtil {
    /**
     * One SDK object per unit ID; a second init with the same ID replaces the earlier entry. Each
     * play method casts the value to the type its own init stored.
     */
    private static Map<String,Object> adsMap = new HashMap<>();
    /**
     * Unit ID to the callback of the latest play that found a ready ad; listeners look it up by
     * the ad's unit ID when the ad closes or fails to display.
     */
    private static Map<String,BooleanResultCB> adsCallback = new HashMap<>();

    public static void initRewardVideoAd(String unitID){
        final MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(unitID, (Activity) AppConfig.getContext());
        adsMap.put(unitID,rewardedAd);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            // These fields belong to the listener instance, so each rewarded unit keeps its own
            // reward flag and retry count across loads.
            boolean isSuccess = false;
            int retryAttempt = 0;

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                LogHelper.printI( "onReward");
                // Only recorded here; the caller learns of the reward when the ad is hidden.
                isSuccess = true;

            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                LogHelper.printI( "onRewardedVideoStarted");

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                LogHelper.printI( "onRewardedVideoCompleted");

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                LogHelper.printI( "onRewardAdLoaded");
                // A successful load resets the backoff, so the next failure waits 2 seconds again
                // rather than continuing the longer wait.
                retryAttempt = 0;
                isSuccess = false;

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                LogHelper.printI( "onRewardAdLoadFailed:["+error.getCode()+"],"+error.getMessage());
                retryAttempt ++;
                // Exponential backoff, capped at 64 seconds
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                // Worked delays: the first failure gives 2^1 = 2 s, the third 2^3 = 8 s, the sixth
                // and every later one 2^6 = 64 s. The retry is posted to the looper of the thread
                // that runs this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rewardedAd.loadAd();
                    }
                },delayMillis);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                LogHelper.printI( "onRewardAdDisplayed");

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                LogHelper.printI( "onRewardAdDisplayFailed:["+error.getCode()+"],"+error.getMessage());
                // Reload first so a later play can find a ready ad, then tell the waiting caller
                // the show did not happen.
                rewardedAd.loadAd();
                adsCallback.get(ad.getAdUnitId()).OnResult(false);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                LogHelper.printI( "onRewardAdClicked");

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                LogHelper.printI( "onRewardAdHidden");
                // The ad is reloaded on every close. The caller gets true only if a reward arrived
                // while the ad was open, and false for a rewarded ad closed early.
                rewardedAd.loadAd();
                adsCallback.get(ad.getAdUnitId()).OnResult(isSuccess);
                // Cleared so the next showing of this unit starts without a reward.
                isSuccess = false;
            }
        });
        // Starts the first load; its outcome arrives through onAdLoaded or onAdLoadFailed above.
        rewardedAd.loadAd();
    }

    /**
     * When the ad is ready, the callback is stored before showing so the listener can find it. An
     * empty placement uses the showAd overload without one. When not ready, a load is requested
     * and the caller gets false at once, without the callback being stored.
     */
    public static void playRewardVideoAd(String unitID, BooleanResultCB callback,String placement){
        MaxRewardedAd rewardedAd = (MaxRewardedAd) adsMap.get(unitID);

        if(rewardedAd.isReady()){
            adsCallback.put(unitID,callback);
            if(placement.equals("")){
                rewardedAd.showAd();
            }else {
                rewardedAd.showAd(placement);
            }
        }else {
            rewardedAd.loadAd();
            callback.OnResult(false);
        }
    }

    /**
     * Same pattern as the rewarded ad: a per-listener retry count with the same backoff, a reload
     * after every close or display failure, and a result sent to the stored callback.
     */
    public static void initSreenAd(String unitID){
        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(unitID, (Activity) AppConfig.getContext());
        adsMap.put(unitID,interstitialAd);
        interstitialAd.setListener(new MaxAdListener() {
            int retryAttempt = 0;
            @Override
            public void onAdLoaded(MaxAd ad) {
                retryAttempt = 0;
                LogHelper.printI("onScreenAdLoaded");

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                LogHelper.printI("onScreenAdLoadFailed:["+error.getCode()+"]"+error.getMessage());
                retryAttempt ++;
                // Exponential backoff, capped at 64 seconds
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                },delayMillis);

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                LogHelper.printI("onScreenAdDisplayFailed:["+error.getCode()+"]"+error.getMessage());
                interstitialAd.loadAd();
                adsCallback.get(ad.getAdUnitId()).OnResult(false);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                LogHelper.printI("onScreenAdDisplayed");

            }

            @Override
            public void onAdClicked(MaxAd ad) {
                LogHelper.printI("onScreenAdClicked");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                LogHelper.printI("onScreenAdHidden");
                interstitialAd.loadAd();
                // There is no reward step, so any close counts as success.
                adsCallback.get(ad.getAdUnitId()).OnResult(true);
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Mirrors playRewardVideoAd: ready ads store the callback and show, otherwise a load is
     * requested and false is returned through the callback straight away.
     */
    public static void playSreenAd(String unitID, BooleanResultCB callback,String placement){
        MaxInterstitialAd interstitialAd = (MaxInterstitialAd) adsMap.get(unitID);
        if(interstitialAd.isReady()){
            adsCallback.put(unitID,callback);
            if(placement.equals("")){
                interstitialAd.showAd();
            }else {
                interstitialAd.showAd(placement);
            }
        }else {
            interstitialAd.loadAd();
            callback.OnResult(false);
        }
    }

    /**
     * Shared by every banner unit; playBanner sets it and hide clears it, so a load that finishes
     * while no banner is wanted can be kept out of view.
     */
    private static boolean bannerIsShown = false;
    public static void initBanner(String unitID){
        final MaxAdView adView = new MaxAdView(unitID, AppConfig.getContext());
        adsMap.put(unitID,adView);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                LogHelper.printI("onBannerAdExpanded");
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                LogHelper.printI("onBannerAdCollapsed");
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                LogHelper.printI("onBannerAdLoaded");
                // A load can finish before playBanner or after hide; stopping refresh and hiding
                // the container keeps the banner from showing on its own.
                if (!bannerIsShown) {
                    adView.stopAutoRefresh();
                    BannerUtil.hide();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                LogHelper.printI("onBannerAdLoadFailed:["+error.getCode()+"]" + error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                LogHelper.printI("onBannerAdDisplayFailed:["+error.getCode()+"]" + error.getMessage());
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                LogHelper.printI("onBannerAdClicked");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                LogHelper.printI("onBannerAdDisplayed");

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                LogHelper.printI("onBannerAdHidden");

            }
        });

        // banner_height is read already converted to pixels for the layout params below.
        int heightPx = AppConfig.getContext().getResources().getDimensionPixelSize(R.dimen.banner_height);
        // The banner fills the container width at the fixed banner_height.
        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));

        FrameLayout adContainer = BannerUtil.getContainer();
        // The view joins the shared container at init time; later visibility is switched through
        // BannerUtil.show and BannerUtil.hide.
        adContainer.addView(adView);

        adView.loadAd();
    }

    public static void playBanner(String unitID){
        // The flag is set before the lookup, so a banner first initialised after this call is not
        // hidden by onAdLoaded when it loads.
        bannerIsShown = true;
        MaxAdView adView = (MaxAdView) adsMap.get(unitID);
        if(adView == null){
            return;
        }
        BannerUtil.show();
        // Resumes the refresh that hide or onAdLoaded stopped.
        adView.startAutoRefresh();
    }

    public static void hide(String unitID){
        bannerIsShown = false;
        MaxAdView adView = (MaxAdView) adsMap.get(unitID);
        if(adView == null){
            return;
        }
        adView.stopAutoRefresh();
        BannerUtil.hide();
    }

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel; with density 2.0,
     * 10.3 dp gives 20.6 + 0.5 = 21.1, returned as 21.
     */
    public static int dip2px(float dpValue){
        final float scale = AppConfig.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue*scale+0.5f);
    }

    /**
     * One slot for the latest native ad across all native units; each new load destroys the ad
     * held here before replacing it.
     */
    private static MaxAd nativeAd = null;
    public static void initNative(String unitID){
        // Only the loader is created and stored; nothing loads until playNative.
        final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(unitID,AppConfig.getContext());
        adsMap.put(unitID,nativeAdLoader);
    }

    public static void playNative(String unitID, final NativeUtil.DisplayInfo displayInfo, BooleanResultCB callback,String placement){
        final MaxNativeAdLoader nativeAdLoader = (MaxNativeAdLoader) adsMap.get(unitID);
        // An empty placement leaves whatever placement an earlier call set on this loader.
        if(!"".equals(placement)){
            nativeAdLoader.setPlacement(placement);
        }
        // The listener is replaced on every play call, so the display info and callback from the
        // latest call are the ones that get used. A failed load gives the callback false.
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Release the previously loaded native ad before keeping the new one
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = ad;
                // The callback is passed on, so success is reported from NativeUtil rather than
                // from this listener.
                NativeUtil.addNative(nativeAdView,displayInfo,callback);

            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                LogHelper.printI("onNativeAdLoadFailed:["+error.getCode()+"]," +error.getMessage());
                callback.OnResult(false);
            }


            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                LogHelper.printI("onNativeAdClicked");
            }
        });
        // Each play starts a new load; nothing is shown until onNativeAdLoaded runs.
        nativeAdLoader.loadAd();
    }

    public static void hideNative(boolean isHide){
        NativeUtil.hide(isHide);
    }
}
