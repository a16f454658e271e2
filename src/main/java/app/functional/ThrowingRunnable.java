package app.functional;

/**
 * runnable interface that may throw checked exceptions.
 */
public interface ThrowingRunnable {
    /**
     * Runs this operation.
     */
    void run() throws Exception;
}
