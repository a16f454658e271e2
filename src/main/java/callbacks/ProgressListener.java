package callbacks;

/**
 * Class for setting up simple listener to track progress
 */
public interface ProgressListener extends Listener {
    <T> void onProgress(T type, int progress);
}
