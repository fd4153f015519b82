/*
 * Static registries of lifecycle listeners. The adders append in call order and keep duplicates,
 * and nothing removes an entry. The getters return the live lists, so MainActivity iterates them
 * in registration order, and a change made through a getter alters the registry itself.
 */
package com.quavoto.plugins.utils;

import com.quavoto.plugins.interfaces.ActivityCycleAdapt;
import com.quavoto.plugins.interfaces.ApplicationCycle;

import java.util.ArrayList;
import java.util.List;

public class CycleManager {
    private static final List<ApplicationCycle> applicationCycles = new ArrayList<>();
    private static final List<ActivityCycleAdapt> activityCycles = new ArrayList<>();

    public static void addApplicationCycle(ApplicationCycle cycle) {
        applicationCycles.add(cycle);
    }

    public static List<ApplicationCycle> getApplicationCycles() {
        return applicationCycles;
    }

    public static void addActivityCycle(ActivityCycleAdapt cycle) {
        activityCycles.add(cycle);
    }

    public static List<ActivityCycleAdapt> getActivityCycles() {
        return activityCycles;
    }
}
