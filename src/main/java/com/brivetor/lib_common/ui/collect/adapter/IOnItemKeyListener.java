/*
 * Callback for a key event on the list item at a given position.
 */
package com.brivetor.lib_common.ui.collect.adapter;

import android.view.KeyEvent;

public interface IOnItemKeyListener {
    boolean onItemKey(int position, int KeyCode, KeyEvent event);
}
