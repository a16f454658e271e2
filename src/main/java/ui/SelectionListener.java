/*
 * Receives the string value a user picked from a selection.
 */
package ui;

public interface SelectionListener {

    void onValueSelected(String value);
}
