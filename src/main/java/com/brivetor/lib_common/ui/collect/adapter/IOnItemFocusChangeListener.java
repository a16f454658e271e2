/*
 * Callback told when a list item view gains or loses focus.
 */
package com.brivetor.lib_common.ui.collect.adapter;

import android.view.View;

public interface IOnItemFocusChangeListener {
    void onItemFocusChange(View itemView, boolean hasFocus);
}
