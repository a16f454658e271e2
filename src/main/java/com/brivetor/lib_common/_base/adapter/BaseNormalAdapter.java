/*
 * Extends the load-more base with a concrete item pipeline: holders are inflated from
 * getItemLayoutId, and each bind wires focus and click listeners before passing the row to
 * bindItem. Positions past the data, or an empty list, reach bindItem, onItemFocusChanged and the
 * listeners with a null item. Item ids equal positions, and every data row uses TYPE_ITEM unless
 * getItemType is overridden. When focus scaling is on, a focused row grows to 110% and shrinks
 * back when it loses focus.
 */
package com.brivetor.lib_common._base.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.AppContextHolder;

/**
 * Adapter注意事项：
 * 在onBindViewHolder当中 对position >= 数据源 进行判断, 超出时按 null 处理
 */
public abstract class BaseNormalAdapter<T> extends BaseAdapter<T> {

    public interface OnItemClickListener {
        void onItemClick(View view, Object item, int position);
    }

    public interface OnItemFocusListener {
        void onItemFocus(View view, Object item, int position, boolean hasFocus);
    }

    protected BaseNormalAdapter.OnItemClickListener itemClickListener;
    private OnItemFocusListener itemFocusListener;
    /**
     * Holds the runtime name of the concrete subclass, not of this base class.
     */
    protected final String
            simpleName = getClass().getSimpleName();
    /**
     * Two free-form keys kept for callers; this class only stores and returns them.
     */
    private String firstKey, secondKey;
    /**
     * Focus scaling is off by default; only the four-argument constructor turns it on.
     */
    private boolean focusScaleEnabled = false;

    protected BaseNormalAdapter(Context context, List<T> items, boolean isLoadMore) {
        super(context, items, isLoadMore);
        // Stable ids are paired with getItemId, which returns the position.
        setHasStableIds(true);
    }

    protected BaseNormalAdapter(Context context, List<T> items, boolean isLoadMore, boolean focusScaleEnabled) {
        super(context, items, isLoadMore);
        this.focusScaleEnabled = focusScaleEnabled;
        setHasStableIds(true);
    }

    public String getFirstKey() {
        return firstKey;
    }

    public String getSecondKey() {
        return secondKey;
    }

    protected abstract void bindItem(com.brivetor.lib_common._base.adapter.ViewHolder holder, T item, int position);

    protected abstract int getItemLayoutId(int viewType);

    protected void onItemFocusChanged(View view, T item, int position, boolean hasFocus) {

    }

    public void setOnItemClickListener(BaseNormalAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemFocusListener(OnItemFocusListener itemFocusListener) {
        this.itemFocusListener = itemFocusListener;
    }

    public void setFirstKey(String firstKey) {
        this.firstKey = firstKey;
    }

    public void setSecondKey(String secondKey) {
        this.secondKey = secondKey;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item moved to another position gets a new id.
        return position;
    }

    @Override
    protected int getItemType(int position, T item) {
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Footer rows return here, because the footer view needs no binding.
        if (!isItemType(getItemViewType(position)))
            return;

        // Focusability follows the app-wide flag, read on every bind. Touch mode never takes
        // focus, so taps only click.
        viewHolder.itemView.setFocusable(AppContextHolder.isFocusEnabled());
        viewHolder.itemView.setFocusableInTouchMode(false);
        // The listeners capture the position at bind time and report it until the holder is bound
        // again.
        viewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (focusScaleEnabled) {
                    if (hasFocus) {
                        // On API 21 and up the row is also lifted with translationZ. On older
                        // versions the parent is relaid out and redrawn instead, so the scale
                        // shows.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ViewCompat.animate(view)
                                    .scaleX(1.1f)
                                    .scaleY(1.1f)
                                    .translationZ(1f)
                                    .start();
                        } else {
                            ViewCompat.animate(view)
                                    .scaleX(1.1f)
                                    .scaleY(1.1f)
                                    .start();
                            ViewGroup parent = (ViewGroup) view.getParent();
                            if (parent != null) {
                                parent.requestLayout();
                                parent.invalidate();
                            }
                        }
                    } else {
                        // Losing focus reverses the same animation, back to normal size and zero
                        // elevation.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ViewCompat.animate(view)
                                    .scaleX(1.0f)
                                    .scaleY(1.0f)
                                    .translationZ(0f)
                                    .start();
                        } else {
                            ViewCompat.animate(view)
                                    .scaleX(1.0f)
                                    .scaleY(1.0f)
                                    .start();
                            ViewGroup parent = (ViewGroup) view.getParent();
                            if (parent != null) {
                                parent.requestLayout();
                                parent.invalidate();
                            }
                        }
                    }
                }

                // The subclass hook runs before the external focus listener, with a null item when
                // the position is past the data.
                if (items != null && items.size() > 0) {
                    if (position < items.size()) {
                        onItemFocusChanged(view, items.get(position), position, hasFocus);
                    } else {
                        onItemFocusChanged(view, null, position, hasFocus);
                    }
                } else {
                    onItemFocusChanged(view, null, position, hasFocus);
                }

                if (itemFocusListener != null) {
                    itemFocusListener.onItemFocus(view, items != null && position < items.size() ? items.get(position) : null, position, hasFocus);
                }
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // A click on an empty list or an out-of-range position is still reported, with
                    // a null item.
                    if (items == null || items.isEmpty()) {
                        itemClickListener.onItemClick(v, null, position);
                        return;
                    }

                    if (position < items.size()) {
                        itemClickListener.onItemClick(v, items.get(position), position);
                    } else {
                        itemClickListener.onItemClick(v, null, position);
                    }
                }
            }
        });

        // The cast holds because onCreateViewHolder builds this ViewHolder type for item rows.
        if (items != null && items.size() > 0) {
            if (position < items.size()) {
                bindItem(((com.brivetor.lib_common._base.adapter.ViewHolder) viewHolder), items.get(position), position);
            } else {
                bindItem(((com.brivetor.lib_common._base.adapter.ViewHolder) viewHolder), null, position);
            }
        } else {
            bindItem(((com.brivetor.lib_common._base.adapter.ViewHolder) viewHolder), null, position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item types inflate the subclass layout into an unattached ViewHolder; TYPE_FOOTER is
        // passed on to the base class.
        if (isItemType(viewType))
            return com.brivetor.lib_common._base.adapter.ViewHolder.create(context, getItemLayoutId(viewType), parent);

        return super.onCreateViewHolder(parent, viewType);
    }
}
