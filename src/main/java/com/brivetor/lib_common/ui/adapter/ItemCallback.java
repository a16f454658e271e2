/*
 * Declares two position-keyed hooks: one receives the typed item, the other a view.
 */
package com.brivetor.lib_common.ui.adapter;

import android.view.View;

public interface ItemCallback<T> {
    void onItem(T item, int position);

    void onItemClick(View view, int position);
}
