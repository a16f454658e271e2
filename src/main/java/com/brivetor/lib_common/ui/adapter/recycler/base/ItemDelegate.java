/*
 * Contract for one kind of row: whether it takes an item, its layout, and how to bind it.
 */
package com.brivetor.lib_common.ui.adapter.recycler.base;

import java.util.List;

@SuppressWarnings("unused")
public interface ItemDelegate<T> {
    boolean matchesItem(T item, int position);

    int getLayoutId();

    void convert(ViewHolder holder, T t, int position,List<Object> payloads);
}
