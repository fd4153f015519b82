/* Stand-in for the AppLovin MAX SDK (an ad service): no network, no real ad. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

/** Each load hands a new native ad view to the listener on the main looper. */
public class MaxNativeAdLoader {
    private final MaxAd ad;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        ad = () -> adUnitId;
        this.context = context;
    }

    public void setPlacement(String placement) {
        // a placement only labels reports, which a stand-in makes none of
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new MaxNativeAdView(context), ad));
    }

    public void destroy(MaxAd ad) {
        // a stand-in ad holds nothing to release
    }
}
