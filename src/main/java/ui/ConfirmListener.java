/*
 * Callback pair for the positive and negative choices of a confirmation.
 */
package ui;

public interface ConfirmListener {

    void onPositive();
    void onNegative();
}
