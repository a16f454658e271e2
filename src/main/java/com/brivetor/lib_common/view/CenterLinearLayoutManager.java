package com.brivetor.lib_common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Linear layout manager that, when a child asks to be shown, scrolls so the child sits centred or
 * keeps set gaps before and after it. With centring off and both offsets zero it behaves like the
 * base class.
 */
public class CenterLinearLayoutManager extends LinearLayoutManager {

    private final String TAG = getClass().getSimpleName();

    public static final int CENTER_TYPE_ITEM = 1;
    public static final int CENTER_TYPE_FOCUS_VIEW = 2;

    private boolean isCenter;
    private int startOffset, endOffset;
    private int centerType;

    public CenterLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * 按整个子view计算需要滚动的距离
     */
    private int[] getChildRectangleOnScreenScrollAmount(View child) {
        final int[] out = new int[2];
        final int parentLeft = getPaddingLeft();
        final int parentTop = getPaddingTop();
        final int parentRight = getWidth() - getPaddingRight();
        final int parentBottom = getHeight() - getPaddingBottom();
        final int childLeft = child.getLeft() - child.getScrollX();
        final int childTop = child.getTop() - child.getScrollY();
        final int childRight = childLeft + child.getWidth();
        final int childBottom = childTop + child.getHeight();

        int startSpace; //设置中间item前后的间距，可根据实际需求调整
        int endSpace; //设置中间item前后的间距，可根据实际需求调整

        if (isCenter) {
            // Gap that centres the child along the scroll axis. Example: width 1920, no padding,
            // child 320 wide gives (1920 - 320) / 2 = 800 on each side. A child wider than the
            // space gives a negative gap.
            startSpace = getOrientation() == VERTICAL ? (getHeight() - getPaddingTop() - getPaddingBottom() - child.getHeight()) / 2 : (getWidth() - getPaddingLeft() - getPaddingRight() - child.getWidth()) / 2;
            endSpace = startSpace;
        } else {
            startSpace = startOffset;
            endSpace = endOffset;
        }

        // Negative when the child's start lies inside the start gap. Example with the gap of 800:
        // a child at left 100 gives min(0, 100 - 800) = -700, and scrolling by -700 moves it to
        // 800.
        final int offScreenLeft = Math.min(0, childLeft - parentLeft - startSpace);
        final int offScreenTop = Math.min(0, childTop - parentTop - startSpace);
        // Positive when the child's end reaches into the end gap. Example: a child at left 1500,
        // right 1820 gives 1820 - 1920 + 800 = 700; dx = min(1500, 700) = 700, again leaving the
        // child at 800.
        final int offScreenRight = Math.max(0, childRight - parentRight + endSpace);
        final int offScreenBottom = Math.max(0, childBottom - parentBottom + endSpace);


        // Favor the "start" layout direction over the end when bringing one side or the other
        // of a large rect into view. If we decide to bring in end because start is already
        // visible, limit the scroll such that start won't go out of bounds.
        final int dx;
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            dx = offScreenRight != 0 ? offScreenRight
                    : Math.max(offScreenLeft, childRight - parentRight);
        } else {
            dx = offScreenLeft != 0 ? offScreenLeft
                    : Math.min(childLeft - parentLeft, offScreenRight);
        }

        // Favor bringing the top into view over the bottom. If top is already visible and
        // we should scroll to make bottom visible, make sure top does not go out of bounds.
        final int dy = offScreenTop != 0 ? offScreenTop
                : Math.min(childTop - parentTop, offScreenBottom);

        out[0] = dx;
        out[1] = dy;
        return out;
    }


    /*
        按子view内请求显示的矩形区域计算需要滚动的距离
     */
    private int[] getRectangleOnScreenScrollAmount(View child, Rect rect) {
        final int[] out = new int[2];
        final int parentLeft = getPaddingLeft();
        final int parentTop = getPaddingTop();
        final int parentRight = getWidth() - getPaddingRight();
        final int parentBottom = getHeight() - getPaddingBottom();
        // The rectangle is in the child's own coordinates; adding the child's position converts it
        // to this layout's coordinates.
        final int childLeft = child.getLeft() + rect.left - child.getScrollX();
        final int childTop = child.getTop() + rect.top - child.getScrollY();
        final int childRight = childLeft + rect.width();
        final int childBottom = childTop + rect.height();

        int startSpace; //设置中间item前后的间距，可根据实际需求调整
        int endSpace; //设置中间item前后的间距，可根据实际需求调整

        if (isCenter) {
            // Centring uses the size of the whole child view, while the edges below come from the
            // requested rectangle.
            startSpace = getOrientation() == VERTICAL ? (getHeight() - getPaddingTop() - getPaddingBottom() - child.getHeight()) / 2 : (getWidth() - getPaddingLeft() - getPaddingRight() - child.getWidth()) / 2;
            endSpace = startSpace;
        } else {
            startSpace = startOffset;
            endSpace = endOffset;
        }

        final int offScreenLeft = Math.min(0, childLeft - parentLeft - startSpace);
        final int offScreenTop = Math.min(0, childTop - parentTop - startSpace);
        final int offScreenRight = Math.max(0, childRight - parentRight + endSpace);
        final int offScreenBottom = Math.max(0, childBottom - parentBottom + endSpace);


        // Favor the "start" layout direction over the end when bringing one side or the other
        // of a large rect into view. If we decide to bring in end because start is already
        // visible, limit the scroll such that start won't go out of bounds.
        final int dx;
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            dx = offScreenRight != 0 ? offScreenRight
                    : Math.max(offScreenLeft, childRight - parentRight);
        } else {
            dx = offScreenLeft != 0 ? offScreenLeft
                    : Math.min(childLeft - parentLeft, offScreenRight);
        }

        // Favor bringing the top into view over the bottom. If top is already visible and
        // we should scroll to make bottom visible, make sure top does not go out of bounds.
        final int dy = offScreenTop != 0 ? offScreenTop
                : Math.min(childTop - parentTop, offScreenBottom);

        out[0] = dx;
        out[1] = dy;
        return out;
    }

    private boolean isFocusedChildVisibleAfterScrolling() {
        return false;
    }

    @Override
    public boolean requestChildRectangleOnScreen(@NotNull RecyclerView parent, @NotNull View child, @NotNull Rect rect, boolean immediate, boolean focusedChildVisible) {
        // Nothing configured, so the base class scrolling is kept.
        if (!isCenter && startOffset == 0 && endOffset == 0)
            return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible);

        Log.i(TAG, "requestChildRectangleOnScreen: ");
        // Only CENTER_TYPE_ITEM measures the whole child; any other type, including the 0 set by
        // setItemOffset, uses the requested rectangle inside the child.
        final int[] scrollAmount = centerType == CENTER_TYPE_ITEM ? getChildRectangleOnScreenScrollAmount(child)
                : getRectangleOnScreenScrollAmount(child, rect);
        int dx = scrollAmount[0];
        int dy = scrollAmount[1];
        // Now apply the scroll, if one is required.
        if (focusedChildVisible && !isFocusedChildVisibleAfterScrolling()) {
            return false;
        }
        // Scroll only along the layout's orientation; the cross-axis amount is dropped.
        if (getOrientation() == VERTICAL) dx = 0;
        else dy = 0;


        if (dx != 0 || dy != 0) {
            if (immediate) {
                parent.scrollBy(dx, dy);
            } else {
                parent.smoothScrollBy(dx, dy);
            }
            // True tells the caller that a scroll was started.
            return true;
        } else {
            return false;
        }
    }


    /**
     * Clears the offsets, so setCenter(false, ...) brings back the base class behaviour.
     */
    public void setCenter(boolean center, int centerType) {
        isCenter = center;
        this.centerType = centerType;
        this.startOffset = 0;
        this.endOffset = 0;
    }


    /**
     * 设置item偏移量
     * 使用此方法会修改掉center为false,若需要居中请调用{#setCenter}
     *
     * @param horizontal 起始一侧的偏移量
     * @param vertical   末尾一侧的偏移量
     */
    public void setItemOffset(int horizontal, int vertical) {
        // Turns centring off; horizontal becomes the start gap and vertical the end gap, along
        // whichever axis scrolls.
        isCenter = false;
        this.centerType = 0;
        this.startOffset = horizontal;
        this.endOffset = vertical;
    }
}
