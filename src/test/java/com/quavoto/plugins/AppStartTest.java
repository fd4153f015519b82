/*
 * Checks start-up. The test runner's application is a MainApplication whose open-screen item holds
 * "open_screen_unit". The AppLovin SDK becomes initialized, with "max" as mediation provider, only
 * after the main looper runs. A new MainActivity becomes AppConfig's context. The second test
 * registers a cycle, drives the Application's configuration and terminate callbacks directly, and
 * expects them in call order.
 */
package com.quavoto.plugins;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Configuration;

import com.applovin.sdk.AppLovinSdk;
import com.quavoto.plugins.interfaces.ApplicationCycleAdapt;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.CycleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartInitializesTheSdkAndTheActivityBecomesTheContext() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MainApplication);
        assertEquals("open_screen_unit", MainApplication.openItem.mUnitParam);
        // getInstance returns the one instance kept for the application context, so this is the
        // object initializeSdk marks.
        AppLovinSdk sdk = AppLovinSdk.getInstance(application);
        // initializeSdk posts its completion to the main looper, so the SDK is not yet initialized
        // before the idle.
        assertFalse(sdk.isInitialized());

        shadowOf(getMainLooper()).idle();
        assertTrue(sdk.isInitialized());
        assertEquals("max", sdk.getMediationProvider());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity.onCreate stores itself through AppConfig.setContext.
        assertSame(activity, AppConfig.getContext());
    }

    @Test
    public void terminateAndConfigurationChangeReachTheApplicationCycles() {
        List<String> calls = new ArrayList<>();
        CycleManager.addApplicationCycle(new ApplicationCycleAdapt() {
            @Override
            public void onApplicationTerminate(Application application) {
                calls.add("terminate");
            }

            @Override
            public void onApplicationConfigurationChanged(Application application, Configuration newConfig) {
                calls.add("configuration");
            }
        });
        Application application = RuntimeEnvironment.getApplication();

        application.onConfigurationChanged(new Configuration());
        application.onTerminate();
        // The order follows the calls: the configuration change first, then terminate.
        assertEquals(List.of("configuration", "terminate"), calls);
    }
}
