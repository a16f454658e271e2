package app.auth2;

/**
 * Base of the repeating auth tasks: the work to run, its parameters and its interval.
 */
public abstract class BaseTask implements Runnable {

    public Object params = null;
    public long taskInterval = 0;

    public Object getParams() {
        return params;
    }

    public abstract long getInterval();
}
