/*
 * Runs a recurring auth refresh through AuthenManager: every run queries the user with this task's
 * params, and some runs also query auth info, each call with a 30000 timeout. getInstance builds
 * one shared object lazily, without locking.
 */
package app.auth2;

import app.auth.AuthenManager;
import com.brivetor.utils.LogUtils2;

public class AuthTask extends BaseTask {
    public static final String TAG = "AuthenTask";


    public static AuthTask instance = null;

    /**
     * Starts at 0, so the very first run (0 % 15 == 0) already queries auth info, followed by runs
     * 15, 30 and so on.
     */
    public int runCount = 0;

    public static AuthTask getInstance() {
        if (instance == null) {
            instance = new AuthTask();
        }
        return instance;
    }


    @Override
    public void run() {
        LogUtils2.debug(TAG, "runtime is " + runCount);
        try {
            AuthenManager.getInstance().queryUser(this.getParams(), 30000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            // The auth info is refreshed only on every 15th run
            if(runCount%15 == 0) {
                AuthenManager.getInstance().queryAuthInfo(null, 30000);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        runCount++;
    }

    @Override
    public long getInterval() {
        return 0;
    }

    public void setTaskInterval(long interval) {
        LogUtils2.debug(TAG, "setTaskInterval is " + interval);
        // The range is 300000 inclusive to 1200000 exclusive, so 1200000 itself is rejected; any
        // rejected value leaves taskInterval unchanged.
        if (interval >= 300000 && interval < 1200000) {
            LogUtils2.debug(TAG, "setTaskInterval " + interval + " success");
            this.taskInterval = interval;
        }
    }
}
