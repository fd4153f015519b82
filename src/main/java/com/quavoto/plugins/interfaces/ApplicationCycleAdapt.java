/*
 * Implements every ApplicationCycle method as a no-op, so a subclass overrides only the stages it
 * needs, as AppStartTest's anonymous subclass does for terminate and configuration change.
 */
package com.quavoto.plugins.interfaces;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public abstract class ApplicationCycleAdapt implements ApplicationCycle {
    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onApplicationCreate(Application application) {
    }

    @Override
    public void onApplicationTerminate(Application application) {
    }

    @Override
    public void onApplicationConfigurationChanged(Application application, Configuration newConfig) {
    }
}
