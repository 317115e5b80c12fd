/*
 * A process-wide static list: activities add and remove themselves, and finishAll finishes every
 * one that is not already finishing and then empties the list.
 */
package com.vellevia.cg.app.lib.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities, so that logging out can close them all.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Adding an activity twice keeps one entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Loops over a copy, so removeActivity calls made during the loop cannot disturb it.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
