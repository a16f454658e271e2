/*
 * Tracks the app's open activities in a process-wide singleton, holding each through a
 * WeakReference so the list never keeps a destroyed activity alive. Callers push and pop
 * activities from their own lifecycle, separately set the current one, and look up or finish
 * activities by simple class name. exit ties these together: it notifies the third-party pay
 * delegate, finishes every tracked activity, then kills the process.
 */
package com.brivetor.lib_common.application;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.brivetor.lib_common.helper.BesReportHelper;
import com.brivetor.lib_member.delegate.IThirdPay;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.utils.LogUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class ActivityListManager {

    private static final String TAG = "ActivityListManager";
    /**
     * Entries may outlive their activity once it is collected, so every loop checks get() for null
     * instead of assuming a live activity.
     */
    private final ArrayList<WeakReference<Activity>> mActivities;
    /**
     * Independent of the list; it changes only through setCurrentActivity.
     */
    private WeakReference<Activity> mCurrentActivity;
    private static final ActivityListManager activityListManager = new ActivityListManager();

    private ActivityListManager() {
        mActivities = new ArrayList<>();
    }

    public static ActivityListManager getInstance() {
        return activityListManager;
    }

    /**
     * Returns null when the current activity was never set, was cleared with null, or has been
     * collected.
     */
    public Activity currentActivity() {
        if (mCurrentActivity == null || mCurrentActivity.get() == null) {
            return null;
        }
        return mCurrentActivity.get();

    }

    /**
     * 退出应用
     */
    public void exit() {
        LogUtils2.infoWithTag(TAG, "exit: ");
        // Order matters: the pay delegate and the finish calls must run before killAppProcess,
        // because nothing runs after the process dies.
        IThirdPay thirdPay = MemberDelegate2.getInstance().getThirdPay();
        if (thirdPay != null) {
            thirdPay.exit();
        }
        finishAllActivity();
        killAppProcess();
    }

    /**
     * 销毁指定的Activity的实例
     */
    public void finishActivity(Class<? extends Activity> ActivityName) {
        // Matches on simple class name only, so classes with equal simple names in different
        // packages count as one. Only the first live match is finished, and the list is left
        // unchanged.
        for (WeakReference<Activity> activityRef : mActivities) {
            if (activityRef.get() != null && TextUtils.equals(activityRef.get().getClass().getSimpleName(), ActivityName.getSimpleName())) {
                activityRef.get().finish();
                break;
            }
        }
    }

    /**
     * 销毁全部Activity的实例
     */
    public void finishAllActivity() {
        try {
            // Finishes activities without removing their entries; reportAppExit runs only if no
            // finish call threw.
            for (WeakReference<Activity> activityRef : mActivities) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    LogUtils2.infoWithTag(TAG,"finishAllActivity: "+activity);
                    activity.finish();
                }
            }
            BesReportHelper.Companion.getInstance().reportAppExit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 销毁除某个Activity意外的全部Activity
     */
    public void finishAllActivityExceptOne(Class<? extends Activity> ActivityName) {
        // Looked up before the loop so the kept activity can be skipped, then re-added after the
        // list is cleared, leaving it as the only entry.
        Activity activity = getActivity(ActivityName);
        for (WeakReference<Activity> activityRef : mActivities) {
            if (activityRef.get() == null) {
                continue;
            }
            // Activities that are already finishing are skipped so finish is not called twice.
            if (activityRef.get().isFinishing()) {
                continue;
            }
            if (activityRef.get() == activity) {
                continue;
            }
            activityRef.get().finish();

        }
        mActivities.clear();
        pushActivity(activity);

    }

    public Activity getActivity(Class<? extends Activity> ActivityName) {

        for (WeakReference<Activity> activityRef : mActivities) {
            if (activityRef.get() != null && TextUtils.equals(activityRef.get().getClass().getSimpleName(), ActivityName.getSimpleName())) {
                return activityRef.get();
            }
        }
        return null;

    }

    /**
     * Same search as the Class overload, for callers holding only the name.
     */
    public Activity getActivity(String activityName) {
        for (WeakReference<Activity> activityRef : mActivities) {
            if (activityRef.get() != null && TextUtils.equals(activityRef.get().getClass().getSimpleName(), activityName)) {
                return activityRef.get();
            }
        }
        return null;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter what is tracked.
     */
    public ArrayList<WeakReference<Activity>> getListActivity() {
        return mActivities;
    }

    /**
     * 杀死应用进程
     */
    public void killAppProcess() {
        LogUtils2.infoWithTag(TAG, "killAppProcess: ");
        android.os.Process.killProcess(android.os.Process.myPid());
        // Runs after killProcess on the process's own pid and exits the VM with status 0.
        System.exit(0);
    }

    /**
     * 杀死当前的进程
     */
    public void killCurrentProcess() {
        LogUtils2.infoWithTag(TAG, "killCurrentProcess: ");
        // Kills only a secondary process; in the main process this method just logs.
        if (!AppCommon.getInstance().isMainProcess()) {
            try {
                android.os.Process.killProcess(android.os.Process.myPid());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void popActivity(Activity activity) {
        for (WeakReference<Activity> activityRef : mActivities) {
            Activity a = activityRef.get();
            if (a != null && a.equals(activity)) {
                // Removing inside the for-each works only because break follows at once;
                // continuing the loop would throw ConcurrentModificationException.
                mActivities.remove(activityRef);
                break;
            }
        }
    }

    public void pushActivity(Activity activity) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // Repeated pushes of the same live activity are ignored, so lifecycle callbacks may call
        // this more than once.
        for (WeakReference<Activity> ref : mActivities) {
            Activity a = ref.get();
            if (a != null && a.equals(activity)) {
                return;
            }
        }
        mActivities.add(activityRef);
    }

    public void setCurrentActivity(Activity activity) {
        // Null clears the current activity, so currentActivity then returns null.
        if (activity == null) {
            this.mCurrentActivity = null;
        } else {
            this.mCurrentActivity = new WeakReference<Activity>(activity);
        }
    }

}
