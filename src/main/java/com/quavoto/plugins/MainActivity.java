package com.quavoto.plugins;

import android.app.Activity;
import android.os.Bundle;

import com.quavoto.plugins.interfaces.ActivityCycleAdapt;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.CycleManager;

/** The game's activity: the plug-in's ads and channels work on it once it is created. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the cycles run, so any cycle reading AppConfig.getContext() gets this
        // activity.
        AppConfig.setContext(this);
        for (ActivityCycleAdapt cycle : CycleManager.getActivityCycles()) {
            cycle.onActivityCreate(this);
        }
    }
}
