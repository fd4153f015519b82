/*
 * Traces the app-open ad through FullscreenAd, which finishes a load only when the main looper
 * runs but shows at once. After the first idle there is one load and no display. Starting
 * MainActivity then displays and hides the ready ad in one call, and onAdHidden's reload completes
 * on the next idle as a second load.
 */
package com.quavoto.plugins;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.quavoto.plugins.utils.LogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private static long logged(String msg) {
        // Counts exact message matches under LogHelper's tag, so each repeat of an event counts.
        return ShadowLog.getLogsForTag(LogHelper.TAG).stream().filter(item -> item.msg.equals(msg)).count();
    }

    @Test
    public void appOpenAdShowsWhenTheActivityStartsAndLoadsAgainAfterClosing() {
        shadowOf(getMainLooper()).idle();
        assertEquals(1, logged("onAppOpenAdLoaded"));
        assertEquals(0, logged("onAppOpenAdDisplayed"));

        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, logged("onAppOpenAdDisplayed"));
        assertEquals(1, logged("onAppOpenAdHidden"));
        assertEquals(2, logged("onAppOpenAdLoaded"));
    }
}
