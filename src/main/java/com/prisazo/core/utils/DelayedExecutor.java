package com.prisazo.core.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread, now or after a delay.
 */
public class DelayedExecutor {

    private static final DelayedExecutor INSTANCE = new DelayedExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DelayedExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        handler.post(task);
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }
}
