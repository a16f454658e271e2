package callbacks;

/**
 * Class for setting up simple listener to track load error
 */
public interface FailureListener extends Listener {
    <T> void onFailure(T type);
}
