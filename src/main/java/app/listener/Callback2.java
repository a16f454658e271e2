/*
 * Declares start and stop callbacks for an implementing class to receive.
 */
package app.listener;

public interface Callback2 {
    void onStart2();

    void onStop2();
}
