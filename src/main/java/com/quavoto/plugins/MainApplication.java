/*
 * Application subclass that prepares the plugin, forwards each lifecycle event to every
 * ApplicationCycle that CycleManager returns, and starts the AppLovin SDK with MAX mediation.
 * Plugin setup runs in attachBaseContext before the cycles see that event. onCreate looks up the
 * OpenScreen control item before starting SDK initialisation; once the SDK reports ready, the
 * mediation debugger opens in debug mode and app-open ads start only if that item exists.
 */
package com.quavoto.plugins;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.quavoto.plugins.interfaces.ApplicationCycle;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.SType;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.CycleManager;

public class MainApplication extends Application {
    public static final String TAG = "Applovin Test";

    /**
     * Set in onCreate; stays null when no OpenScreen item exists, and then no AppOpenManager is
     * created.
     */
    public static ControlItem openItem;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed first so classes in secondary dex files can load before plugin init and the
        // cycles run.
        MultiDex.install(this);
        PluginAPI.doInit(this);
        Log.i(TAG, "attachBaseContext");
        for (ApplicationCycle cycle: CycleManager.getApplicationCycles()) {
            cycle.attachBaseContext(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        openItem = PluginControlDataCenter.findByType(SType.OpenScreen);

        for (ApplicationCycle cycle: CycleManager.getApplicationCycles()) {
            cycle.onApplicationCreate(this);
        }

        // The mediation provider is set before initializeSdk is called.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                if(AppConfig.isDebugModel){
                    AppLovinSdk.getInstance( MainApplication.this ).showMediationDebugger();
                }
                if(openItem!= null){
                    // Created only after the SDK is ready, from the control item's unit parameter;
                    // the instance is not kept in a field here.
                    new AppOpenManager(MainApplication.this,openItem.mUnitParam);
                }
            }
        } );
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        for (ApplicationCycle cycle: CycleManager.getApplicationCycles()) {
            cycle.onApplicationTerminate(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        for (ApplicationCycle cycle: CycleManager.getApplicationCycles()) {
            cycle.onApplicationConfigurationChanged(this, newConfig);
        }
    }
}
