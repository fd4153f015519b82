/*
 * MainActivity.onCreate calls this on every registered instance; it does nothing by default.
 */
package com.quavoto.plugins.interfaces;

import android.content.Context;

public abstract class ActivityCycleAdapt {
    public void onActivityCreate(Context context) {
    }
}
