/*
 * Callback contract for focus changes and clicks that carry an item position.
 */
package com.brivetor.lib_common.ui.adapter;

import android.view.View;

public interface OnItemChangeListener<T> {

    void onChildFocusChange(View view, int position);

    void onItemClick(T mData, int postion);
}
