/*
 * Implements Scheduler by posting each task to a Handler bound to the main looper, so tasks run on
 * the main thread after the given delay in milliseconds.
 */
package billing;

import android.os.Handler;
import android.os.Looper;

/**
 * Main thread scheduler.
 */
public class MainThreadScheduler implements Scheduler {

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void postDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }
}
