/*
 * Process-wide registry of open activities, so that every screen can be finished in one call.
 */
package com.torledor.go.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, so that all of them can be closed at once.
 */
public class AppManager {

    /**
     * Eagerly created singleton; the list lives as long as the process.
     */
    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppManager get() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        // Loops over a copy, so removeActivity calls made during the loop cannot break the
        // iteration. Activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears the registry even for activities that never removed themselves.
        activities.clear();
    }
}
