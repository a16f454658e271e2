/*
 * Supplies a LinearLayoutManager with custom focus handling. A failed focus search to the right
 * keeps focus on the current view. A failed search downward scrolls the RecyclerView by 100 dp at
 * once, but only when the focused view sits inside an item whose adapter position is below the
 * item count. The RecyclerView comes from the two-argument constructor or from walking up the
 * focused view's parents. Other directions and layout use the standard behavior.
 */
package com.prisazo.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.core.utils.DensityUtils;
import com.brivetor.utils.LogUtils2;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = CustomLinearLayoutManager.class.getSimpleName();
    private RecyclerView recyclerView;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomLinearLayoutManager(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Reads the count from the given RecyclerView's adapter, which can differ from this manager's
     * own getItemCount. A null RecyclerView or adapter counts as 0 items.
     */
    private int countItems(RecyclerView recyclerView){
        RecyclerView.Adapter adapter = recyclerView != null? recyclerView.getAdapter() : null;
        return adapter != null ? adapter.getItemCount() : 0;
    }

    private RecyclerView findRecyclerView(View focused) {
        if (focused.getParent() instanceof RecyclerView) {
            return (RecyclerView) (focused.getParent());
        } else if (focused.getParent() instanceof View) {
            return findRecyclerView((View) (focused.getParent()));
        } else {
            return null;
        }
    }

    /**
     * Climbs from the focused view until it reaches a view with RecyclerView layout params that is
     * a direct child of recyclerView, and returns that child's adapter position. For example, a
     * button inside the item at position 3 yields 3. Running out of parents returns
     * getItemCount().
     */
    private int findChildPosition(View focused, RecyclerView recyclerView) {
        if (null == focused) {
            return getItemCount();
        }
        // the top of the view tree has a parent that is not a View
        View parent = focused.getParent() instanceof View ? (View) (focused.getParent()) : null;
        if (focused.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            if (focused.getParent() == recyclerView) {
                return getPosition(focused);
            } else {
                return findChildPosition(parent, recyclerView);
            }
        } else {
            return findChildPosition(parent, recyclerView);
        }
    }

    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        LogUtils2.d(TAG, "onFocusSearchFailed " + focused.getId() + " " + focusDirection + "  " + View.FOCUS_DOWN);
        // Requests focus again on the current view and returns it, so a failed search to the right
        // leaves focus where it is.
        if (View.FOCUS_RIGHT == focusDirection) {
            focused.requestFocus();
            return focused;
        } else if (View.FOCUS_DOWN == focusDirection) {
            RecyclerView rv = findRecyclerView(focused);
            // Scrolling happens if either the RecyclerView found from the focused view or the one
            // given to the constructor has the item below its adapter count. With 10 items and
            // focus in item 3, 3 < 10 passes.
            if (findChildPosition(focused, rv) < countItems(rv) || findChildPosition(focused, recyclerView) < countItems(recyclerView)) {
                rv = recyclerView;
                // The scroll itself prefers the constructor-supplied RecyclerView, even when the
                // condition passed on the one found by walking parents.
                if (rv == null) rv = findRecyclerView(focused);
                if (rv != null) {
                    int viewHeight = DensityUtils.dpToPx(100.0F);
                    rv.scrollBy(0, viewHeight);
                } else {
                    Log.e(TAG, "onFocusSearchFailed " + focused.getId());
                }
            }
            return focused;
        } else {
            return super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }
}
