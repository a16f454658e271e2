/*
 * Stateless checks that map Android key codes to remote-control roles such as D-pad directions,
 * confirm, back, menu and media seek; callers pass the code from a KeyEvent, and isKeyDown filters
 * for the press action.
 */
package com.brivetor.lib_common.utils.helper;

import android.view.KeyEvent;

public class KeyCodeChecker {
    private boolean isRewindKey(int code) {
        return code == KeyEvent.KEYCODE_MEDIA_REWIND;
    }

    private boolean isFastForwardKey(int code) {
        return code == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD;
    }

    public boolean isNumber0Key(int code) {
        return code == KeyEvent.KEYCODE_0;
    }

    /**
     * A null event counts as not pressed rather than throwing.
     */
    public boolean isKeyDown(KeyEvent keyEvent) {
        if (keyEvent == null) {
            return false;
        }
        return keyEvent.getAction() == KeyEvent.ACTION_DOWN;
    }

    public boolean isBackKey(int code) {
        return code == KeyEvent.KEYCODE_BACK;
    }

    public boolean isDownKey(int code) {
        return code == KeyEvent.KEYCODE_DPAD_DOWN;
    }

    public boolean isHorizontalKey(int code) {
        return isRightKey(code) || isLeftKey(code);
    }

    public boolean isLeftKey(int code) {
        return code == KeyEvent.KEYCODE_DPAD_LEFT;
    }

    public boolean isMenuKey(int code) {
        // Besides the menu key, slash and left shift also count as menu.
        return code == KeyEvent.KEYCODE_MENU || code == KeyEvent.KEYCODE_SLASH || code == KeyEvent.KEYCODE_SHIFT_LEFT;
    }

    public boolean isEnterKey(int code) {
        // Confirm accepts both Enter and D-pad center; numpad Enter is not included here.
        return code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_DPAD_CENTER;
    }

    public boolean isRightKey(int code) {
        return code == KeyEvent.KEYCODE_DPAD_RIGHT;
    }

    public boolean isSeekKey(int code) {
        return isFastForwardKey(code) || isRewindKey(code);
    }

    public boolean isUpKey(int code) {
        return code == KeyEvent.KEYCODE_DPAD_UP;
    }
}
