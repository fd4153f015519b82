/* Stand-in for Firebase Analytics, which is not served here: it records each event in android.util.Log. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public final class FirebaseAnalytics {
    public static final class Event {
        public static final String LEVEL_START = "level_start";
        public static final String LEVEL_END = "level_end";
    }

    public static final class Param {
        public static final String LEVEL_NAME = "level_name";
        public static final String SUCCESS = "success";
    }

    private static final String TAG = "FirebaseAnalytics";

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    /** Logs "name key=value ...", the params in key order. */
    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder(name);
        // Null params throw here, unlike Firebase, which accepts null params.
        for (String key : new TreeSet<>(params.keySet())) {
            line.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i(TAG, line.toString());
    }
}
