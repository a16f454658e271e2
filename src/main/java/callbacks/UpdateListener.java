package callbacks;

/**
 * Class for setting up simple listener to track update size, status, etc
 */
public interface UpdateListener extends Listener {
    <T> void onUpdate(T type, int size, int status);
}
