/*
 * Provides static helpers for handling remote-control D-pad keys.
 */
package com.brivetor.library_player;

import android.view.KeyEvent;

public class Util {
    // 左右键移动位置，限制在 1 到 maxposition 之间
    public static int changeDataHorizontalKey(int keyCode, int currentPosition, int maxposition) {
        // Example with maxposition 5: position 1 with LEFT becomes 0, then is clamped to 1;
        // position 5 with RIGHT becomes 6, then is clamped to 5. Any other key returns the
        // position unchanged.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            currentPosition--;
            if (currentPosition < 1) {
                currentPosition = 1;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            currentPosition++;
            if (currentPosition > maxposition) {
                currentPosition = maxposition;
            }
        }
        return currentPosition;
    }

    // 确认键或方向键
    public static boolean isCommonCode(int keyCode) {
        // True for exactly six keys: ENTER, DPAD_CENTER and the four D-pad directions. Any other
        // code, including BACK, gives false.
        return (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT);
    }

}
