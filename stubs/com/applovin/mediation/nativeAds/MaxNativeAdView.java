/* Stand-in for the AppLovin MAX SDK (an ad service): no network, no real ad. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A native ad's view: a plain coloured view. */
public class MaxNativeAdView extends View {
    public MaxNativeAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x8D, 0x6E, 0x63));
    }
}
