package com.prisazo.libweb.util;

import android.view.KeyEvent;

public class KeyCodeUtil {
    /** BACK, and ESCAPE which some remotes send for it. */
    public static boolean isBackKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE;
    }
}
