package com.brivetor.lib_common.callback;

import android.view.View;

/**
 * Told when a view of a list gains or loses focus.
 */
public interface FocusCallback {
    void onFocusChanged(View view, boolean hasFocus);
}
