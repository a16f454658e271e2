package callbacks;

/**
 * Class for setting up simple listener to track on target view context change event
 */
public interface LayoutListener extends Listener {
    /**
     * Implement your logic over content changes
     */
    public <T> void onLayout(T type, int left, int top, int right, int bottom);
}
