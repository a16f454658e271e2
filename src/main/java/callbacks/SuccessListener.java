package callbacks;

/**
 * Class for setting up simple listener to track success
 */
public interface SuccessListener extends Listener {
    <T> void onSuccess(T type);
}
