/*
 * Supplies a GridLayoutManager that, when focus cannot move further down inside the grid, scrolls
 * the owning RecyclerView by a fixed 200 dp and keeps focus on the current view instead of letting
 * it leave. The RecyclerView comes from the three-argument constructor when given, otherwise from
 * walking up the focused view's parents. setSmoothScroll picks between an animated and an
 * immediate scroll. Other focus directions use the standard grid behavior.
 */
package com.prisazo.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.core.utils.DensityUtils;

public class CustomGridLayoutManager extends GridLayoutManager {
    private static final String TAG = CustomGridLayoutManager.class.getSimpleName();
    private RecyclerView recyclerView;
    /**
     * Defaults to animated scrolling; setSmoothScroll(false) makes the downward scroll jump at
     * once.
     */
    private boolean smoothScroll = true;

    public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CustomGridLayoutManager(Context context, int spanCount, RecyclerView recyclerView) {
        super(context, spanCount);
        this.recyclerView = recyclerView;
    }

    public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Walks up the parent chain recursively and returns the nearest RecyclerView ancestor. It
     * returns null once a parent is not a View, as at the top of the view tree.
     */
    private RecyclerView findRecyclerView(View focused) {
        if (focused.getParent() instanceof RecyclerView) {
            return (RecyclerView) (focused.getParent());
        } else if (focused.getParent() instanceof View) {
            return findRecyclerView((View) (focused.getParent()));
        } else {
            return null;
        }
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (View.FOCUS_DOWN == focusDirection) {
            if (getPosition(focused) < getItemCount()) {
                RecyclerView rv = recyclerView;
                // The constructor-supplied RecyclerView wins; the parent walk is only a fallback.
                if (rv == null) rv = findRecyclerView(focused);
                if (rv != null) {
                    int viewHeight = DensityUtils.dpToPx(200.0F);
                    if (smoothScroll) {
                        rv.smoothScrollBy(0, viewHeight);
                    } else {
                        rv.scrollBy(0, viewHeight);
                    }
                } else {
                    Log.e(TAG, "onFocusSearchFailed " + focused.getId());
                }
            }
            // Returning the focused view keeps focus where it is, so the scroll reveals more rows
            // rather than focus jumping out of the grid.
            return focused;
        } else {
            return super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        }
    }
}
