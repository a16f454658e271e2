/*
 * Implemented by fragments wanting keys from FragmentKeyDispatcher; returning true consumes the
 * event and stops dispatch.
 */
package keydispatch;

import android.view.KeyEvent;

public interface KeyEventHandler {
    boolean onKeyUp(int keyCode, KeyEvent keyEvent);
    boolean onKeyDown(int keyCode, KeyEvent keyEvent);
    boolean onKeyEvent(KeyEvent keyEvent);
}
