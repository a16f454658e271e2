/*
 * Tracks activities across the whole app and keeps the activity stack in ActivityListManager. It
 * registers the app-wide receivers when the first activity is created and unregisters them when
 * the last is destroyed. It attaches and detaches ReceiverActivity instances on resume and stop.
 * It records page visits on resume. It reports foreground and background transitions to a
 * LifeCycleDelegate: foreground is detected on the first resume after being hidden, and background
 * on TRIM_MEMORY_UI_HIDDEN.
 */
package com.brivetor.lib_common.application;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivetor.utils.LogUtils2;

import com.prisazo.statistics.StatisticsManager;
import com.brivetor.lib_common._base.broadcast_receiver.util.ReceiverUtils;
import com.brivetor.lib_common._base.universal.LogRecorder;
import com.brivetor.lib_common.helper.PageInfoProvider;
import com.brivetor.lib_common.interfaces.ReceiverActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    private final String TAG = "AppActivityLifecycleCallbacks";
    private final LogRecorder baseRecorder;
    /**
     * Must be set through setActivityOnCreateHelper before any activity resumes, because
     * onActivityResumed dereferences it without a null check.
     */
    private PageInfoProvider mActivityOnCreatHelper;
    /**
     * True while the app-wide receiver registration is active; it keeps register and unregister
     * paired across the first-create and last-destroy events.
     */
    private boolean mRegisterHomeKey;
    private final ReceiverUtils mReceiverUtils;
    /**
     * Cleared only in onTrimMemory, so the delegate gets one foreground call per return from the
     * background, not one per resumed activity.
     */
    private boolean appInForeground = false;

    private final LifeCycleDelegate lifeCycleDelegate;

    public AppActivityLifecycleCallbacks(Application application, LifeCycleDelegate lifeCycleDelegate) {
        // The application must be an AppCommon, or this cast throws ClassCastException.
        baseRecorder = ((AppCommon)application).getBaseRecorder();
        mReceiverUtils = ReceiverUtils.getInstance();
        mReceiverUtils.init(AppCommon.getInstance());
        this.lifeCycleDelegate = lifeCycleDelegate;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtils2.i(TAG, "onActivityCreated: " + activity.getClass().getSimpleName());
        try {
            ActivityListManager.getInstance().pushActivity(activity);
            // Only the first created activity triggers registration, and the flag is cleared when
            // the last activity is destroyed.
            if (!mRegisterHomeKey) {
                mRegisterHomeKey = true;
                mReceiverUtils.register(AppCommon.getInstance());
            }
        } catch (Exception e) {
            LogUtils2.e("record", e);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    public void setActivityOnCreateHelper(PageInfoProvider helper) {
        mActivityOnCreatHelper = helper;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityListManager.getInstance().setCurrentActivity(activity);
        // Element 0 is the page name and gates recording; when it is non-empty, elements 0 to 2
        // are all read, so the helper must return at least three entries.
        String[] strings = mActivityOnCreatHelper.getPageInfo(activity, "");
        if (!TextUtils.isEmpty(strings[0])) {
            baseRecorder.recordPageAccess(strings[0], strings[1], strings[2]);
            StatisticsManager.getInstance().onPageResumed(activity, strings[0]);
        }
        if (!appInForeground) {
            appInForeground  = true;
            lifeCycleDelegate.onAppForegrounded();
        }
        // Paired with the unregister in onActivityStopped, so a ReceiverActivity is attached only
        // while it is between resume and stop.
        if (activity instanceof ReceiverActivity) {
            mReceiverUtils.registerActivity((ReceiverActivity) activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof ReceiverActivity) {
            mReceiverUtils.unregisterActivity((ReceiverActivity) activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityListManager.getInstance().popActivity(activity);
        // The list is read after the pop, so an empty list means the activity just destroyed was
        // the last one alive.
        ArrayList<WeakReference<Activity>> listActivity = ActivityListManager.getInstance().getListActivity();
        if (activity instanceof ReceiverActivity) {
            // This unregisters again, in addition to the removal done on stop.
            ReceiverUtils.getInstance().unregisterActivity((ReceiverActivity) activity);
        }
        // A null list skips the cleanup entirely; any exception thrown while unregistering or
        // releasing statistics is swallowed.
        if (listActivity != null && listActivity.size() <= 0) {
            try {
                if (mRegisterHomeKey) {
                    mRegisterHomeKey = false;
                    mReceiverUtils.unregister(AppCommon.getInstance());
                }
                StatisticsManager.getInstance().release();
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
        // Background is taken from the trim level rather than from activity stops, so moving
        // between activities never reports the app as backgrounded.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            // 表示stopped
            appInForeground = false;
            lifeCycleDelegate.onAppBackgrounded();
        }
    }

    /**
     * Receives app-level transitions: onAppForegrounded from the first resume after being hidden,
     * and onAppBackgrounded when the UI is hidden.
     */
    interface LifeCycleDelegate {
        void onAppForegrounded();
        void onAppBackgrounded();
    }
}
