/*
 * Notified when a view shows or hides, an item is selected, or back occurs.
 */
package ui;

import android.view.View;

public interface ViewListener {

    void onShow(View view);
    void onHide(View view);

    void onItemSelected(View view, String type);

    void onBack();
}
