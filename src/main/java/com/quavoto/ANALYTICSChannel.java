/*
 * Routes named game events into Firebase Analytics: the three level events become the standard
 * level start and level end events, and any other event is logged under its own name. The
 * analytics instance is only fetched from an activity's context once the application has been
 * created, through callbacks registered in the constructor. Events can only be logged after that
 * has happened.
 */
package com.quavoto;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavoto.plugins.interfaces.ActivityCycleAdapt;
import com.quavoto.plugins.interfaces.ApplicationCycleAdapt;
import com.quavoto.plugins.interfaces.ChannelAdapt;
import com.quavoto.plugins.utils.CycleManager;
import com.quavoto.plugins.utils.LogHelper;

import java.util.HashMap;

public class ANALYTICSChannel extends ChannelAdapt {
    /**
     * Null until the activity-create callback runs. Every logging path reads it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    public ANALYTICSChannel() {
        super();
        // The activity callback is registered only after the application is created, so the
        // instance comes from an activity's context.
        CycleManager.addApplicationCycle(new ApplicationCycleAdapt() {
            @Override
            public void onApplicationCreate(Application application) {
                CycleManager.addActivityCycle(new ActivityCycleAdapt() {
                    @Override
                    public void onActivityCreate(Context context) {
                        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    }
                });
            }
        });
    }

    @Override
    public void sendEvent(Context context, String event, Object json) {
        LogHelper.printE("sendEvent," + event + "," + json);
        // For the three level events, json must be a HashMap of strings; a missing "level" key
        // passes null as the level name.
        switch (event) {
            case "sp_startLevel":
                startLevel(((HashMap<String, String>) json).get("level"));
                break;
            case "sp_finishLevel":
                finishLevel(((HashMap<String, String>) json).get("level"));
                break;
            case "sp_failLevel":
                failLevel(((HashMap<String, String>) json).get("level"));
                break;
            default:
                // Any other event is forwarded as-is, with its map entries as string params
                Bundle params = new Bundle();
                // A null json still logs the event, but with an empty bundle.
                if(json!=null) {
                    HashMap<String, String> jsonMap = (HashMap<String, String>) json;
                    for (String key : jsonMap.keySet()) {
                        params.putString(key, jsonMap.get(key));
                    }
                }
                mFirebaseAnalytics.logEvent(event, params);
                break;
        }
    }

    private void startLevel(String name) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.LEVEL_NAME, name);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_START, params);
    }

    private void finishLevel(String name) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.LEVEL_NAME, name);
        // Both finish and fail log the same end event and differ only by SUCCESS: 1 here, 0 in
        // failLevel.
        params.putLong(FirebaseAnalytics.Param.SUCCESS, 1);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_END, params);
    }

    private void failLevel(String name) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.LEVEL_NAME, name);
        // For example, sp_failLevel with {level="3"} logs the level end event with LEVEL_NAME "3"
        // and SUCCESS 0.
        params.putLong(FirebaseAnalytics.Param.SUCCESS, 0);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_END, params);
    }
}
