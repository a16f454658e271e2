/*
 * Callback that reports a new index together with the value of type T at that index.
 */
package ui.listener;

public interface OnIndexedValueListener<T> {

    void onIndexChanged(int index, T value);
}
