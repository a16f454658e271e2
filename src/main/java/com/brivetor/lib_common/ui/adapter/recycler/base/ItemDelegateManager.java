package com.brivetor.lib_common.ui.adapter.recycler.base;

import androidx.collection.SparseArrayCompat;

import java.util.List;

/**
 * Keeps the ItemDelegates of a MultiItemTypeAdapter by view type. A delegate added without a type
 * gets the next free index.
 */
public class ItemDelegateManager<T> {

    private final SparseArrayCompat<ItemDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getItemDelegateCount() {
        return delegates.size();
    }

    public ItemDelegateManager<T> addDelegate(ItemDelegate<T> delegate) {
        int viewType = delegates.size();
        while (delegates.get(viewType) != null) {
            viewType++;
        }
        if (delegate != null) {
            delegates.put(viewType, delegate);
        }
        return this;
    }

    public ItemDelegateManager<T> addDelegate(int viewType, ItemDelegate<T> delegate) {
        if (delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An ItemDelegate is already registered for viewType = " + viewType);
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).matchesItem(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemDelegate matches the item at position " + position);
    }

    public void convert(ViewHolder holder, T item, int position, List<Object> payloads) {
        ItemDelegate<T> delegate = delegates.get(holder.getItemViewType());
        if (delegate == null) {
            throw new IllegalArgumentException("No ItemDelegate for viewType = " + holder.getItemViewType());
        }
        delegate.convert(holder, item, position, payloads);
    }

    public ItemDelegate<T> getItemDelegate(int viewType) {
        return delegates.get(viewType);
    }
}
