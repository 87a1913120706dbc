package com.seltedor.mall.utils;

import android.app.Activity;

import com.seltedor.mall.ui.activity.MainActivity;

import java.util.Stack;

/**
 * Stack of the live activities: the base activity adds each one when created and removes it when
 * destroyed.
 */
public final class AppStackManager {

    private static final AppStackManager INSTANCE = new AppStackManager();
    private final Stack<Activity> activities = new Stack<>();

    private AppStackManager() {
    }

    public static AppStackManager getAppStackManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes by equality. An activity not in the stack leaves the stack unchanged.
        activities.remove(activity);
    }

    /**
     * The most recently created activity still alive, or null.
     */
    public Activity currentActivity() {
        // The last element is the activity added most recently.
        return activities.isEmpty() ? null : activities.lastElement();
    }

    /**
     * Finishes every activity above MainActivity and shows its tab; does nothing without a
     * MainActivity.
     */
    public void goHome(int tab) {
        int mainIndex = activities.size() - 1;
        // The search runs from the top, so the topmost MainActivity is the one kept.
        while (mainIndex >= 0 && !(activities.get(mainIndex) instanceof MainActivity)) {
            mainIndex--;
        }
        if (mainIndex < 0) {
            return;
        }
        // finish() only asks the activity to close. Entries leave the stack later, in onDestroy,
        // so the indexes stay valid during this loop.
        for (int i = activities.size() - 1; i > mainIndex; i--) {
            activities.get(i).finish();
        }
        ((MainActivity) activities.get(mainIndex)).switchTabPosition(tab);
    }
}
