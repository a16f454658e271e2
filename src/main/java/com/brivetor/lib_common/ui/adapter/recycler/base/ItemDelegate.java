package com.brivetor.lib_common.ui.adapter.recycler.base;

import java.util.List;

@SuppressWarnings("unused")
public interface ItemDelegate<T> {
    /**
     * Takes neither an item nor a position, so the choice cannot depend on the item.
     */
    boolean matchesItem();

    int getLayoutId();

    void convert(ViewHolder holder, T t, int position,List<Object> payloads);
}
