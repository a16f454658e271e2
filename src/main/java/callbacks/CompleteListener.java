package callbacks;

/**
 * Class for setting up simple listener to track completion
 */
public interface CompleteListener extends Listener {
    <T> void onComplete(T type);
}
