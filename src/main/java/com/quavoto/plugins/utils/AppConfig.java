/*
 * Static holder of the build's debug flag and of the context that PluginAPI, BannerUtil and
 * NativeUtil read.
 */
package com.quavoto.plugins.utils;

import android.content.Context;

import org.cocos2d.zjmm.BuildConfig;

public class AppConfig {
    public static boolean isDebugModel = BuildConfig.DEBUG;

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppConfig.context = context;
    }
}
