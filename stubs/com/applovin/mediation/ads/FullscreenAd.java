/* Stand-in for the AppLovin MAX SDK (an ad service): no network, no real ad. */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * What the full-screen ads share: loadAd makes the ad ready on the main looper and reports it
 * loaded; showAd on a ready ad reports it displayed, then rewarded where the ad rewards, then hidden.
 */
abstract class FullscreenAd {
    final MaxAd ad;
    MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId) {
        ad = () -> adUnitId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            listener.onAdDisplayFailed(ad, new MaxError(-1, "No ad is ready"));
            return;
        }
        ready = false;
        // Hidden follows at once here; real ads report it on closing.
        listener.onAdDisplayed(ad);
        reward();
        listener.onAdHidden(ad);
    }

    public void showAd(String placement) {
        showAd();
    }

    void reward() {
    }
}
