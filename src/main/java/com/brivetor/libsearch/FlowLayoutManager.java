/*
 * Lays RecyclerView items out left to right in rows, starting a new row when the next item would
 * exceed the usable width, and scrolls them vertically. Views exist only for the visible area.
 * When scrolling down, fillLayout recycles views that leave the top and appends new ones below.
 * When scrolling up, it recreates earlier items from childRects, the scroll-independent bounds
 * recorded when each position was placed. scrollOffset holds the total distance scrolled, and any
 * adapter or item change resets it and the cache.
 */
package com.brivetor.libsearch;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * 流式布局 - 使用方式，RecyclerView.setLayoutManager(new FlowLayoutManager());
 */
public final class FlowLayoutManager extends RecyclerView.LayoutManager {

    private static final String TAG = "FlowLayoutManager";
    /**
     * Total distance scrolled down from the top, in pixels. scrollVerticallyBy keeps it at zero or
     * above.
     */
    private int scrollOffset = 0;
    /**
     * Bounds per adapter position in content coordinates (screen top plus scrollOffset at
     * placement time), so a rect stays valid after further scrolling. The on-screen position is
     * the rect minus the current scrollOffset.
     */
    private final SparseArray<Rect> childRects = new SparseArray<>();

    public FlowLayoutManager() {
        // Lets RecyclerView measure itself by running this layout when its size is wrap_content.
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Positions may have shifted, so the cached rects no longer match their items. Every
        // change notification below resets state the same way.
        scrollOffset = 0;
        childRects.clear();
    }

    @Override
    public void onItemsAdded(@NotNull RecyclerView recyclerView, int positionStart, int itemCount) {
        scrollOffset = 0;
        childRects.clear();
    }

    @Override
    public void onItemsChanged(@NotNull RecyclerView recyclerView) {
        scrollOffset = 0;
        childRects.clear();
    }

    @Override
    public void onItemsMoved(@NotNull RecyclerView recyclerView, int from, int to, int itemCount) {
        scrollOffset = 0;
        childRects.clear();
    }

    @Override
    public void onItemsRemoved(@NotNull RecyclerView recyclerView, int positionStart, int itemCount) {
        scrollOffset = 0;
        childRects.clear();
    }

    @Override
    public void onItemsUpdated(@NotNull RecyclerView recyclerView, int positionStart, int itemCount, Object payload) {
        scrollOffset = 0;
        childRects.clear();
    }

    @Override
    public void onItemsUpdated(@NotNull RecyclerView recyclerView, int positionStart, int itemCount) {
        scrollOffset = 0;
        childRects.clear();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, any views still attached are scrapped so that stale items disappear.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }
        // Skips the pre-layout pass while nothing is attached, as there is no earlier layout to
        // start from.
        if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }
        // Full relayout: scrap everything, then place items from position 0 at the top padding
        // with no pending scroll delta.
        detachAndScrapAttachedViews(recycler);
        fillLayout(recycler, 0);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dy == 0 || getChildCount() == 0) {
            return 0;
        }
        // Clamps upward scrolling at the top. With scrollOffset 30 and dy -50, dy becomes -30 and
        // scrollOffset ends at 0.
        if (scrollOffset + dy < 0) {
            dy = -scrollOffset;
        } else if (dy > 0) {
            View view = getChildAt(getChildCount() - 1);
            assert(view != null);
            // Downward scrolling is limited only once the last item is attached. The last row's
            // bottom is the largest bottom among the trailing children that share the last child's
            // top.
            if (getPosition(view) == getItemCount() - 1) {
                int bottom = getDecoratedBottom(view);
                int top = getDecoratedTop(view);
                for (int i = getChildCount() - 2; i >= 0; i--) {
                    assert(getChildAt(i) != null);
                    if (getDecoratedTop(getChildAt(i)) != top) break;
                    assert(getChildAt(i) != null);
                    bottom = Math.max(bottom, getDecoratedBottom(getChildAt(i)));
                }
                // Gap between the content's bottom edge and the last row. With height 1000, no
                // padding and a row bottom of 1040, delta is -40, so dy 100 becomes 40. A positive
                // delta means the row sits above the edge, and the view scrolls back up by that
                // gap.
                int delta = getHeight() - getPaddingBottom() - bottom;
                if (delta > 0) {
                    dy = -delta;
                } else if (delta == 0) {
                    dy = 0;
                } else {
                    dy = Math.min(dy, -delta);
                }
            }
        }
        // Fills first, using dy to judge visibility after the shift, then moves all children by
        // -dy. The returned value is the distance actually consumed.
        fillLayout(recycler, dy);
        scrollOffset += dy;
        offsetChildrenVertical(-dy);
        return dy;
    }

    private int getChildWidthWithMargins(View child) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    private int getChildHeightWithMargins(View child) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * delta is the pending scroll not yet applied to the children, so every visibility test
     * subtracts it from current positions. A delta of 0 means a fresh layout.
     */
    private void fillLayout(RecyclerView.Recycler recycler, int delta) {
        int offsetY = getPaddingTop();
        int offsetX = getPaddingLeft();
        final int childCount = getChildCount();
        // remove invisible views
        // 从前向后滑动，移除滑动到屏幕上方的View
        // 从后向前滑动，移除滑动到屏幕下方的View
        if (childCount > 0) {
            if (delta > 0) {
                // i only bounds the loop. Each pass inspects the current first child, which
                // changes after each removal, and the loop stops at the first child still below
                // the top padding after the shift.
                for (int i = childCount; i > 0; i--) {
                    View child = getChildAt(0);
                    assert(child != null);
                    if (getDecoratedBottom(child) - delta >= offsetY) {
                        break;
                    }
                    removeAndRecycleView(child, recycler);
                }
            } else if (delta < 0) {
                // Scrolling up: from the last child backwards, recycle views whose top would fall
                // below the bottom padding edge, stopping at the first one that stays on screen.
                for (int i = childCount - 1; i >= 0; i--) {
                    View child = getChildAt(i);
                    assert(child != null);
                    if (getDecoratedTop(child) - delta <= getHeight() - getPaddingBottom()) {
                        break;
                    }
                    removeAndRecycleView(child, recycler);
                }
            }
        }
        // begin layout children
        if (delta >= 0) {
            // hold position of current line
            int maxHeightItem = 0;
            int position = 0;
            // Continues after the last attached view. Filling resumes in that view's row at its
            // right edge, with the row height taken as the tallest trailing child sharing its top.
            if (getChildCount() > 0) {
                View topView = getChildAt(getChildCount() - 1);
                assert(topView != null);
                offsetY = getDecoratedTop(topView);
                offsetX = getDecoratedRight(topView);
                position = getPosition(topView) + 1;
                maxHeightItem = Math.max(0, getChildHeightWithMargins(topView));
                for (int i = getChildCount() - 2; i >= 0; i--) {
                    View child = getChildAt(i);
                    assert(child != null);
                    if (getDecoratedTop(child) != offsetY) break;
                    maxHeightItem = Math.max(maxHeightItem, getChildHeightWithMargins(child));
                }
            }
            // Each item is measured with margins and decorations, and a row takes items until the
            // next one would pass the usable width.
            for (int i = position, itemCount = getItemCount(); i < itemCount; i++) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int childWidth = getChildWidthWithMargins(child);
                int childHeight = getChildHeightWithMargins(child);
                // if current line can't layout this view
                // use next line
                if (offsetX + childWidth > getUsableWidth()) {
                    // maxHeightItem just for current line
                    offsetY += maxHeightItem;
                    offsetX = getPaddingLeft();
                    // A new row whose top would lie below the visible bottom after the shift ends
                    // the fill, and the view just fetched is recycled.
                    if (offsetY - delta > getHeight() - getPaddingBottom()) {
                        removeAndRecycleView(child, recycler);
                        break;
                    }
                    layoutDecoratedWithMargins(child, offsetX, offsetY, offsetX + childWidth, offsetY + childHeight);
                    // Stores the rect in content coordinates by adding scrollOffset, so the item
                    // can be recreated when scrolling back up.
                    childRects.put(i, new Rect(offsetX, offsetY + scrollOffset, offsetX + childWidth, offsetY + childHeight + scrollOffset));
                    // start next line
                    offsetX += childWidth;
                    // update line max height
                    maxHeightItem = Math.max(0, childHeight);
                } else {
                    layoutDecoratedWithMargins(child, offsetX, offsetY, offsetX + childWidth, offsetY + childHeight);
                    childRects.put(i, new Rect(offsetX, offsetY + scrollOffset, offsetX + childWidth, offsetY + childHeight + scrollOffset));
                    // current line can layout this view
                    // layout from left to right
                    offsetX += childWidth;
                    maxHeightItem = Math.max(maxHeightItem, childHeight);
                }
            }
        } else {
            // layout children in cache
            int firstViewPosition = getItemCount() - 1;
            // Scrolling up starts just above the first attached position, or at the last item when
            // nothing is attached, and walks down to position 0.
            if (getChildCount() > 0) {
                View firstChild = getChildAt(0);
                assert(firstChild != null);
                firstViewPosition = getPosition(firstChild) - 1;
            }
            for (int i = firstViewPosition; i >= 0; i--) {
                Rect childRect = childRects.get(i);
                // Only positions whose cached bottom, moved to screen coordinates and by the
                // pending delta, reaches the top padding are recreated. Each visited position must
                // have a rect from an earlier forward pass.
                if (childRect.bottom - scrollOffset - delta >= getPaddingTop()) {
                    View child = recycler.getViewForPosition(i);
                    // Inserting at index 0 keeps child order top to bottom, which the first-child
                    // and last-child checks in fillLayout and scrollVerticallyBy depend on.
                    addView(child, 0);
                    measureChildWithMargins(child, 0, 0);
                    // Placed from the cached rect shifted by the current scrollOffset, so earlier
                    // rows keep the exact positions they had before.
                    layoutDecoratedWithMargins(child, childRect.left, childRect.top - scrollOffset, childRect.right, childRect.bottom - scrollOffset);
                }
            }
        }
    }
}
