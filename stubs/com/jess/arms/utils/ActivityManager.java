// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's living activities, the last resumed (or, failing that, created) one on top.
 * The Application calls {@link #register(Application)} once in onCreate.
 */
public final class ActivityManager {
    private static final List<Activity> sActivities = new ArrayList<>();

    private ActivityManager() {
    }

    public static synchronized void register(Application application) {
        sActivities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                moveToTop(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToTop(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ActivityManager.class) {
                    sActivities.remove(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private static synchronized void moveToTop(Activity activity) {
        sActivities.remove(activity);
        sActivities.add(activity);
    }

    /**
     * The top activity, or null when none lives.
     */
    public static synchronized Activity peek() {
        return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
    }
}
