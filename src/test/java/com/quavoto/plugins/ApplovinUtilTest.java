/*
 * Exercises ApplovinUtil's ad helpers against the MAX ad classes on a 440 dpi screen, after the
 * app and a MainActivity have started and the looper has run their posted work. Each play call
 * passes results::add, so the results list records, in order, what each callback reported.
 */
package com.quavoto.plugins;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.quavoto.plugins.utils.BannerUtil;
import com.quavoto.plugins.utils.NativeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "440dpi")
public class ApplovinUtilTest {
    /**
     * Outcomes reported by the play calls, in call order.
     */
    private final List<Boolean> results = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void startApp() {
        shadowOf(getMainLooper()).idle();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Second idle: lets work posted during the activity's setup finish.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void rewardedVideoReportsTrueAfterTheRewardAndFalseWhenNotReadyOrClosedEarly() {
        ApplovinUtil.initRewardVideoAd("reward_unit");
        // The ad's load is posted but has not run, so the ad is not ready and the play reports
        // false.
        ApplovinUtil.playRewardVideoAd("reward_unit", results::add, "");
        shadowOf(getMainLooper()).idle();
        // Ready now, so the ad is displayed, rewarded and hidden, and the play reports true.
        ApplovinUtil.playRewardVideoAd("reward_unit", results::add, "level_end");
        // Runs the reload posted after the ad was hidden, so the next play finds a ready ad and
        // fails only through closeEarly.
        shadowOf(getMainLooper()).idle();
        // MaxRewardedAd keeps one instance per unit ID, so this is the same ad ApplovinUtil holds;
        // reward() then skips onUserRewarded, giving false.
        MaxRewardedAd.getInstance("reward_unit", activity).closeEarly = true;
        ApplovinUtil.playRewardVideoAd("reward_unit", results::add, "");
        assertEquals(List.of(false, true, false), results);
    }

    @Test
    public void interstitialReportsTrueWhenClosedAndFalseWhenNotReady() {
        ApplovinUtil.initSreenAd("screen_unit");
        // Before the posted load runs this reports false; after the idle the ad shows and is
        // hidden, reporting true.
        ApplovinUtil.playSreenAd("screen_unit", results::add, "");
        shadowOf(getMainLooper()).idle();
        ApplovinUtil.playSreenAd("screen_unit", results::add, "");
        assertEquals(List.of(false, true), results);
    }

    @Test
    public void bannerStaysHiddenUntilPlayedAndHidesAgain() {
        ApplovinUtil.initBanner("banner_unit");
        shadowOf(getMainLooper()).idle();
        // Same activity, so getContainer returns the container initBanner filled.
        FrameLayout container = BannerUtil.getContainer();
        assertTrue(container.getChildAt(0) instanceof MaxAdView);
        // 50 dp at 440 dpi is 50 * 440 / 160 = 137.5, which rounds to 138 px.
        assertEquals(138, container.getChildAt(0).getLayoutParams().height);
        assertEquals(View.GONE, container.getVisibility());

        ApplovinUtil.playBanner("banner_unit");
        assertEquals(View.VISIBLE, container.getVisibility());
        // A unit ID other than the banner's leaves the banner shown.
        ApplovinUtil.hide("unknown_unit");
        assertEquals(View.VISIBLE, container.getVisibility());
        ApplovinUtil.hide("banner_unit");
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void nativeAdIsPlacedAsAskedAndHides() {
        ApplovinUtil.initNative("native_unit");
        ApplovinUtil.playNative("native_unit", new NativeUtil.DisplayInfo(10, 20, 300, 150), results::add, "");
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(true), results);

        ViewGroup content = activity.findViewById(android.R.id.content);
        // addContentView appends, so NativeUtil's overlay is the content view's last child.
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        View adView = container.getChildAt(0);
        assertTrue(adView instanceof MaxNativeAdView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
        // The margins and size match DisplayInfo(10, 20, 300, 150).
        assertEquals(List.of(10, 20, 300, 150), List.of(params.leftMargin, params.topMargin, params.width, params.height));
        assertEquals(View.VISIBLE, container.getVisibility());
        ApplovinUtil.hideNative(true);
        assertEquals(View.GONE, container.getVisibility());
        ApplovinUtil.hideNative(false);
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void dip2pxRoundsToTheNearestPixel() {
        // 50 dp at 440 dpi is 137.5 px; 138 shows rounding half up rather than truncation to 137.
        assertEquals(138, ApplovinUtil.dip2px(50));
    }
}
