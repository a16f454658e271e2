package callbacks;

/**
 * Class for setting up simple listener to track changes
 */
public interface ChangeListener extends Listener {
    <T> void onChange(T type, int size, int status);
}
