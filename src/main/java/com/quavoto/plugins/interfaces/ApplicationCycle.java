/*
 * One callback per stage of the Application's life. AppStartTest shows that terminate and
 * configuration changes reach instances added to CycleManager.
 */
package com.quavoto.plugins.interfaces;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface ApplicationCycle {
    void attachBaseContext(Context base);

    void onApplicationCreate(Application application);

    void onApplicationTerminate(Application application);

    void onApplicationConfigurationChanged(Application application, Configuration newConfig);
}
