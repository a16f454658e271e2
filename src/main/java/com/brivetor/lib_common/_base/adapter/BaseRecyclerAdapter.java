/*
 * Provides a simpler RecyclerView adapter base without a footer: one row per item, with holders
 * inflated from getItemLayoutId. Each bind installs a focus listener and a click listener before
 * calling bindItem. Focus handling goes through FocusListenerUtils, can scale a focused row to
 * 110%, and then calls onItemFocusChanged. Items are read without bounds checks, so the data list
 * must cover every bound position.
 */
package com.brivetor.lib_common._base.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.focus.FocusListenerUtils;

/**
 * 通用 RecyclerView Adapter，支持点击、焦点监听及焦点放大效果
 *
 * @param <T> 数据类型
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Object item, int position);
    }

    /**
     * This list is never null after construction or setItems; a List passed in is kept by
     * reference.
     */
    private List<T> items;
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener;

    protected abstract void bindItem(com.brivetor.lib_common._base.adapter.ViewHolder holder, T item, int position);

    protected abstract int getItemLayoutId(int viewType);

    public BaseRecyclerAdapter(Context context, Collection<T> items, boolean isFocusScale) {

        // Null yields an empty list; a List is adopted as is, and any other Collection is copied.
        if (items == null) {
            this.items = new ArrayList<>();
        } else if (items instanceof List) {
            this.items = (List) items;
        } else {
            this.items = new ArrayList<>(items);
        }

        this.context = context;
        this.focusScaleEnabled = isFocusScale;
    }

    @Override
    public int getItemCount() {
        // The row count equals the item count; there is no footer row.
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return ViewHolder.create(context, getItemLayoutId(viewType), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listeners use the position captured at bind time and read the item from the current
        // list when the event fires.
        FocusListenerUtils.setFocusListener(holder.itemView, new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View view, boolean hasFocus) {
                if (focusScaleEnabled) {
                    if (hasFocus) {
                        // On API 21 and up translationZ lifts the row; below that, the parent is
                        // relaid out and redrawn instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ViewCompat.animate(view).scaleX(1.1f)
                                    .scaleY(1.1f).translationZ(1f).start();
                        } else {
                            ViewCompat.animate(view).scaleX(1.1f)
                                    .scaleY(1.1f).start();
                            ViewGroup parent = (ViewGroup) view.getParent();
                            if (parent != null) {
                                parent.requestLayout();
                                parent.invalidate();
                            }
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ViewCompat.animate(view).scaleX(1.0f)
                                    .scaleY(1.0f).translationZ(0f).start();
                        } else {
                            ViewCompat.animate(view).scaleX(1.0f)
                                    .scaleY(1.0f).start();
                            ViewGroup parent = (ViewGroup) view.getParent();
                            if (parent != null) {
                                parent.requestLayout();
                                parent.invalidate();
                            }
                        }
                    }
                }
                // The hook runs on every focus change, after any scaling has started.
                onItemFocusChanged(view, items.get(position), position, hasFocus);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (itemClickListener != null) {
                    // The click reports the item at the captured position; with no listener set,
                    // the click is ignored.
                    itemClickListener.onItemClick(v, items.get(position), position);
                }
            }
        });
        bindItem(holder, items.get(position), position);
    }

    protected void onItemFocusChanged(View view, T item, int position, boolean hasFocus) {}

    /**
     * Replaces the list and refreshes every row.
     */
    public void setItems(Collection<T> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else if (items instanceof List) {
            this.items = (List) items;
        } else {
            this.items = new ArrayList<>(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected Context context;
    private boolean focusScaleEnabled;
}
