/*
 * Detects fourteen consecutive key-down presses of MENU, left SHIFT, 1 or slash: dispatchKeyEvent
 * slides each key code into a window, tests the newest fourteen with isMenuKey and returns true
 * when all match.
 */
package com.brivetor.lib_common.utils;

import android.view.KeyEvent;

public class TestUtil {

    public int count = 7 * 2;

    private int[] keyCodes = new int[count + 1];

    private String TAG = TestUtil.class.getSimpleName();


    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Shifts out the oldest code so the newest always sits last.
        System.arraycopy(keyCodes, 1, keyCodes, 0, keyCodes.length - 1);
        keyCodes[keyCodes.length - 1] = event.getKeyCode();
        // Checks slots 1 to 14; the initial zeros never match, so fourteen matching presses are
        // needed.
        for (int i = keyCodes.length - count; i < keyCodes.length; i++) {
            if (!isMenuKey(new KeyEvent(KeyEvent.ACTION_DOWN, keyCodes[i]))) {
                return false;
            }
        }
        keyCodes = new int[keyCodes.length]; // the next sequence is counted afresh
        return true;
    }

    public static boolean isMenuKey(KeyEvent event) {
        int keyCode = event.getKeyCode();
        return event.getAction() == KeyEvent.ACTION_DOWN &&
                (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SHIFT_LEFT
                        || keyCode == KeyEvent.KEYCODE_1 || keyCode == KeyEvent.KEYCODE_SLASH);

    }
}
