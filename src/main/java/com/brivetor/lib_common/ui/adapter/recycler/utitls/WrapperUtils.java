/*
 * Helpers for an adapter that wraps another adapter. onAttachedToRecyclerView forwards the attach
 * call, then, for grid layouts only, sends every span-size query to a callback that also receives
 * the earlier lookup, so the wrapper can size its own rows and hand the rest to the earlier
 * lookup. setFullSpan makes one holder span the full width of a staggered grid.
 */
package com.brivetor.lib_common.ui.adapter.recycler.utitls;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class WrapperUtils {

    /**
     * Callback interface for selecting proper span size item in provided full span item.
     *
     */
    public interface SpanSizeCallback {
        /**
         * oldSizeLookup lets the callback fall back to the earlier lookup for positions it does
         * not handle.
         */
        int getSpanSize(GridLayoutManager gridLayoutManager,
                        GridLayoutManager.SpanSizeLookup oldSizeLookup, int position);
    }

    public static void onAttachedToRecyclerView(RecyclerView.Adapter innerAdapter,
        RecyclerView recyclerView, final SpanSizeCallback callback) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Saved before the replacement below, so the callback gets the earlier lookup rather
            // than the new wrapper that calls the callback.
            final GridLayoutManager.SpanSizeLookup oldSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, oldSpanSizeLookup, position);
                }
            });

            //并没有改变setSpanCount(){}
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }


    /**
     * Does nothing when the holder has no layout params yet or its params are not
     * StaggeredGridLayoutManager params.
     */
    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }
}
