/*
 * Callback for a click on the item at the given position.
 */
package ui.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
