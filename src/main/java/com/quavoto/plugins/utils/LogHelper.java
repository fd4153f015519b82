/*
 * Logs under one tag, which tests read back through ShadowLog.
 */
package com.quavoto.plugins.utils;

import android.util.Log;

public class LogHelper {
    public static final String TAG = "QuavotoPlugins";

    public static void printE(String msg) {
        Log.e(TAG, msg);
    }

    public static void printI(String msg) {
        Log.i(TAG, msg);
    }
}
