package billing;

/**
 * Threaded scheduler interface.
 */
public interface Scheduler {
    /**
     * Runs task after the given delay.
     *
     * @param runnable task to run
     * @param delay delay in milliseconds
     */
    void postDelayed(Runnable runnable, long delay);
}
