/*
 * Wraps another RecyclerView adapter and, when that adapter has no items and an empty view or
 * layout id has been set, stands in for it with a single placeholder row. Otherwise every call is
 * forwarded to the inner adapter. Each override calls isEmpty again, so the choice is made on each
 * query and never cached. The setters send no change notification, so a new placeholder shows only
 * when the RecyclerView next queries the adapter.
 */
package com.brivetor.lib_common.ui.adapter.recycler.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.ui.adapter.recycler.base.ViewHolder;
import com.brivetor.lib_common.ui.adapter.recycler.utitls.WrapperUtils;

import org.jetbrains.annotations.NotNull;

class EmptyWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holders are pooled by view type, so the inner adapter's view types must differ from this
     * value.
     */
    public static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter mInnerAdapter;
    private View mEmptyView;
    /**
     * Zero means no layout is set. If both a view and a layout id are set, onCreateViewHolder uses
     * the view.
     */
    private int mEmptyLayoutId;

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        this.mInnerAdapter = adapter;
    }

    /**
     * With neither a view nor a layout id set, an empty inner adapter gives zero rows rather than
     * a placeholder.
     */
    private boolean isEmpty() {
        return (
                (mEmptyView != null || mEmptyLayoutId != 0)
                        &&
                        mInnerAdapter.getItemCount() == 0
        );
    }

    @Override
    public int getItemCount() {
        // Example: an inner count of 0 with a layout id set gives 1, and an inner count of 5 gives
        // 5 whether or not a placeholder is set.
        return isEmpty() ? 1 : mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? ITEM_TYPE_EMPTY : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                // While empty, the one placeholder takes every span of the grid. Otherwise the
                // earlier lookup decides, and with no earlier lookup each item gets one span.
                return isEmpty() ? layoutManager.getSpanCount() :
                        (oldLookup != null ? oldLookup.getSpanSize(position) : 1);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder has nothing to bind, so the inner adapter is never asked to bind
        // position 0 of its empty list.
        if (isEmpty()) return;
        mInnerAdapter.onBindViewHolder(holder, position);

    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (isEmpty()) {
            // Otherwise the holder is built from mEmptyLayoutId with parent.
            return mEmptyView != null ? ViewHolder.createViewHolder(parent.getContext(), mEmptyView) :
                    ViewHolder.createViewHolder(parent.getContext(), parent, mEmptyLayoutId);
        }

        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder holder) {
        // The inner adapter is told about every holder, including the placeholder it did not
        // create.
        mInnerAdapter.onViewAttachedToWindow(holder);
        if (isEmpty()) {
            WrapperUtils.setFullSpan(holder);
        }
    }

    public void setEmptyView(View mEmptyView) {
        this.mEmptyView = mEmptyView;
    }

    public void setEmptyView(int mEmptyLayoutId) {
        this.mEmptyLayoutId = mEmptyLayoutId;
    }
}
