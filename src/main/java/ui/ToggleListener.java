/*
 * Reports a toggle change with both the new and previous state.
 */
package ui;

public interface ToggleListener {

    void onStateChanged(boolean newState, boolean preState);
}
