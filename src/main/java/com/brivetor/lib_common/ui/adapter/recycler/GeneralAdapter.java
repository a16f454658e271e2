/*
 * Adapts a list to a RecyclerView where every row uses one layout, by registering a single
 * catch-all delegate with the parent adapter. The delegate answers with the layout id given to the
 * constructor and forwards each bind to the abstract convert, so a subclass only implements that
 * method. Either constructor may start with a given list or with the parent's empty one.
 */
package com.brivetor.lib_common.ui.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;

import com.brivetor.lib_common.ui.adapter.recycler.base.ItemDelegate;
import com.brivetor.lib_common.ui.adapter.recycler.base.ViewHolder;

import java.util.List;

public abstract class GeneralAdapter<T> extends MultiItemTypeAdapter<T> {

    protected final Context context;
    private LayoutInflater inflater;
    private int layoutId;

    public GeneralAdapter(Context context, List<T> items, int layoutId) {
        super(context, items);
        this.context = context;
        // With a null context the constructor stops here, so no delegate is registered and the
        // layout id stays 0.
        if (this.context == null) {
            return;
        }
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        addDelegate(new ItemDelegate<T>() {
            @Override
            public boolean matchesItem(T item, int position) {
                // Matching every item means this delegate handles all positions, whatever the
                // item.
                return true;
            }

            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position,List<Object> payloads) {
                GeneralAdapter.this.convert(holder, t, position,payloads);
            }
        });
    }

    public GeneralAdapter(Context context, int layoutId) {
        super(context);
        this.context = context;
        if (this.context == null) {
            return;
        }
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        addDelegate(new ItemDelegate<T>() {
            @Override
            public boolean matchesItem(T item, int position) {
                return true;
            }

            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position,List<Object> payloads) {
                GeneralAdapter.this.convert(holder, t, position,payloads);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T item, int position, List<Object> payloads);

}
