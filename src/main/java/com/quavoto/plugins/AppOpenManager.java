/*
 * Ties one app-open ad to the lifecycle of every activity in the app. The constructor starts the
 * first load and registers for lifecycle callbacks, and onActivityStarted shows the ad whenever
 * the SDK reports it ready. The MaxAdListener callbacks log each ad event and start the reloads.
 * The lifecycle side and the listener side share only the ad object.
 */
package com.quavoto.plugins;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.quavoto.plugins.utils.LogHelper;

/**
 * Keeps an app-open ad loaded for the unit and shows it whenever an activity of the app comes to the
 * foreground while the ad is ready. A new ad is loaded after each one closes or fails to show.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, MaxAdListener {
    private final MaxAppOpenAd appOpenAd;

    public AppOpenManager(Application application, String unitId) {
        appOpenAd = new MaxAppOpenAd(unitId, application);
        // Set before loadAd so that the result of the first load is delivered to this object.
        appOpenAd.setListener(this);
        appOpenAd.loadAd();
        // Registered on the Application, so the start of any activity counts, including moves
        // between the app's own activities, not only a return from the background.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // When the ad is not ready, nothing is shown and no load is started here; the next chance
        // is the next activity start.
        if (appOpenAd.isReady()) {
            appOpenAd.showAd();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        LogHelper.printI("onAppOpenAdLoaded");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        LogHelper.printI("onAppOpenAdLoadFailed:[" + error.getCode() + "]," + error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        LogHelper.printI("onAppOpenAdDisplayed");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        LogHelper.printI("onAppOpenAdDisplayFailed:[" + error.getCode() + "]," + error.getMessage());
        // Reloads after a failed show so a later activity start has a fresh ad to try.
        appOpenAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        LogHelper.printI("onAppOpenAdClicked");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        LogHelper.printI("onAppOpenAdHidden");
        appOpenAd.loadAd();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
