/*
 * Callback for a view gaining or losing focus, passing the view and its new focus state.
 */
package ui.listener;

import android.view.View;

public interface OnFocusChangeListener {

    void onFocusChange(View v, boolean hasFocus);
}
