/*
 * Key callback that passes the item index with the key code and event, and returns a boolean.
 */
package ui.listener;

import android.view.KeyEvent;

public interface OnKeyListener {
    
    boolean onKey(int index, int keycode, KeyEvent keyEvent);
}
