/*
 * Checks that events sent through PluginAPI.sendEvent after the app and a MainActivity start come
 * out of the analytics channel, read from the FirebaseAnalytics log tag. The expected lines show
 * the mapping: sp_startLevel becomes level_start with level_name, sp_failLevel becomes level_end
 * with success=0, and sp_finishLevel becomes level_end with success=1. shop_open keeps its name
 * and its parameter.
 */
package com.quavoto.plugins;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Before
    public void startApp() {
        // Runs the work posted at application start before the activity is set up.
        shadowOf(getMainLooper()).idle();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static HashMap<String, String> params(String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    @Test
    public void gameEventsReachFirebaseAnalytics() {
        PluginAPI.sendEvent("sp_startLevel", params("level", "3"));
        PluginAPI.sendEvent("sp_failLevel", params("level", "3"));
        PluginAPI.sendEvent("sp_finishLevel", params("level", "4"));
        PluginAPI.sendEvent("shop_open", params("item", "hat"));

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            logged.add(item.msg);
        }
        assertEquals(List.of("level_start level_name=3", "level_end level_name=3 success=0",
                "level_end level_name=4 success=1", "shop_open item=hat"), logged);
    }
}
