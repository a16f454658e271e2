/*
 * Tracks live activities through lifecycle callbacks once register has been called with the
 * Application, so other code can reach the foreground activity or close screens in bulk. Created
 * activities join a shared static list and leave it when destroyed, and the last resumed one
 * becomes the current activity. The finish methods walk that list, finishing each activity not
 * already finishing, and differ only in which one they spare.
 */
package com.prisazo.core.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ActivityTracker
 * 监听整个应用的Activity生命周期
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * A copy-on-write list, so the finish loops iterate over a snapshot and removals in
     * onActivityDestroyed cannot break an ongoing loop.
     */
    private static final CopyOnWriteArrayList<Activity> activities = new CopyOnWriteArrayList<>();
    /**
     * Declared volatile so a read on another thread sees the activity most recently set in
     * onActivityResumed.
     */
    private static volatile Activity currentActivity;

    public static void finishAll() {
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishAllExcept(Class<?> clazz) {
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                // Compares exact classes, so a subclass of clazz is still finished.
                if (!activity.getClass().equals(clazz)) {
                    activity.finish();
                }
            }
        }
    }

    public static void finishAllExceptCurrent() {
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                // This is an identity check against the last resumed activity; if none has resumed
                // yet, it is null and every listed activity is finished.
                if (activity != currentActivity) {
                    activity.finish();
                }
            }
        }
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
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

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
