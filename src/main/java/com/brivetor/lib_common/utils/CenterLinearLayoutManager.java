/*
 * A LinearLayoutManager for RecyclerView that replaces the default scroll that brings a requested
 * child rectangle into view. When centering is on, or either offset is nonzero,
 * requestChildRectangleOnScreen computes its own {dx, dy}: centering leaves equal space on both
 * sides of the item, and otherwise fixed start and end margins are kept. scrollMode chooses
 * between calculateOffset, which uses the whole child's bounds, and calculateOffsetWithRect, which
 * uses the requested rectangle placed by the child's position. Both methods use the same
 * arithmetic.
 */
package com.brivetor.lib_common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.utils.LogUtils2;

import org.jetbrains.annotations.NotNull;

public class CenterLinearLayoutManager extends LinearLayoutManager {


    /**
     * Space kept before the item's leading edge when centering is off; it is applied on both axes.
     */
    private int leftOffset = 0;
    /**
     * Space kept after the item's trailing edge when centering is off.
     */
    private int rightOffset = 0;
    /**
     * When true, both margins are derived from the free space along the orientation and the
     * offsets are ignored.
     */
    private boolean centerEnabled = false;
    /**
     * SCROLL_MODE_SIMPLE selects calculateOffset; any other value selects calculateOffsetWithRect.
     */
    private int scrollMode = SCROLL_MODE_NORMAL;


    protected CenterLinearLayoutManager() {
        super(null);
    }

    // 根据焦点区域计算滚动距离：居中时使两侧留出相同空间，否则保留固定偏移
    private int[] calculateOffsetWithRect(View parent, Rect focusedRect) {
        int[] ret = new int[2];
        // The frame is the RecyclerView's inner box with padding removed.
        int frameleft = this.getPaddingLeft();
        int frametop = this.getPaddingTop();
        int frameright = this.getWidth() - this.getPaddingRight();
        int framebottom = this.getHeight() - this.getPaddingBottom();
        // The rectangle is in the child's coordinates, so the child's position is added and its
        // scroll is taken away to place it in RecyclerView coordinates.
        int focusleft = parent.getLeft() + focusedRect.left - parent.getScrollX();
        int focustop = parent.getTop() + focusedRect.top - parent.getScrollY();
        int focusright = focusleft + focusedRect.width();
        int focusbottom = focustop + focusedRect.height();
        int spaceleft;
        int spaceright;
        int spacetop;
        int spacebottom;
        if (this.centerEnabled) {
            int w2h = this.getOrientation() == VERTICAL ? this.getHeight() - this.getPaddingTop() - this.getPaddingBottom() : this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
            int viewLengthHorizontal = this.getOrientation() == VERTICAL ? parent.getHeight() : parent.getWidth();
            // Example: a horizontal list 1000 wide with no padding and a 200-wide item gives
            // (1000-200)/2 = 400 on each side. An item wider than the frame gives a negative
            // margin.
            spacebottom = spacetop = (w2h - viewLengthHorizontal) / 2;
        } else {
            spacebottom = this.leftOffset;
            spacetop = this.rightOffset;
        }

        spaceleft = focusleft - frameleft;
        // This is negative when the leading edge sits closer to the frame start than the margin
        // allows. Example: left 100 with a margin of 400 gives -300, a backward scroll that puts
        // the edge at 400.
        int spaceleft1 = Math.min(0, spaceleft - spacebottom);
        int topDistance = focustop - frametop;
        int spacetop1 = Math.min(0, topDistance - spacebottom);
        spaceright = focusright - frameright;
        // This is positive when the trailing edge plus the margin passes the frame end. Example:
        // an item at 700..900 in a frame 1000 wide with a margin of 400 gives 900-1000+400 = 300,
        // which moves the item to 400..600, centered.
        spaceright = Math.max(0, spaceright + spacetop);
        // spacebottom is reused here as the forward scroll needed on the vertical axis.
        spacebottom = Math.max(0, focusbottom - framebottom + spacetop);
        // When the layout direction is RTL, a forward scroll wins. Otherwise a backward scroll wins, and a forward
        // one is capped at spaceleft so the leading edge never passes the frame's start.
        if (this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            if (spaceright == 0) {
                spaceright = Math.max(spaceleft1, focusright - frameright);
            }
        } else {
            spaceright = spaceleft1 == 0 ? Math.min(spaceleft, spaceright) : spaceleft1;
        }

        // The vertical axis follows the same rule as LTR: a backward scroll first, otherwise a
        // forward scroll capped at topDistance.
        if (spacetop1 == 0) {
            spacetop1 = Math.min(topDistance, spacebottom);
        }

        // ret[0] is dx and ret[1] is dy; positive values scroll the content forward.
        ret[0] = spaceright;
        ret[1] = spacetop1;
        return ret;
    }


    // 根据整个子 view 的位置计算滚动距离
    private int[] calculateOffset(View child) {
        int[] ret = new int[2];
        int frameleft = this.getPaddingLeft();
        int frametop = this.getPaddingTop();
        int frameright = this.getWidth() - this.getPaddingRight();
        int framebottom = this.getHeight() - this.getPaddingBottom();
        // The child's left and top are already in RecyclerView coordinates, so no parent offset is
        // added; everything below matches calculateOffsetWithRect.
        int focusleft = child.getLeft() - child.getScrollX();
        int focustop = child.getTop() - child.getScrollY();
        int focusright = focusleft + child.getWidth();
        int focusbottom = focustop + child.getHeight();
        int spaceleft;
        int spaceright;
        int spacetop;
        int spacebottom;
        if (this.centerEnabled) {
            int w2h = this.getOrientation() == VERTICAL ? this.getHeight() - this.getPaddingTop() - this.getPaddingBottom() : this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
            int viewLengthHorizontal = this.getOrientation() == VERTICAL ? child.getHeight() : child.getWidth();
            spacebottom = spacetop = (w2h - viewLengthHorizontal) / 2;
        } else {
            spacebottom = this.leftOffset;
            spacetop = this.rightOffset;
        }

        spaceleft = focusleft - frameleft;
        int spaceleft1 = Math.min(0, spaceleft - spacebottom);
        int topDistance = focustop - frametop;
        int spacetop1 = Math.min(0, topDistance - spacebottom);
        spaceright = focusright - frameright;
        spaceright = Math.max(0, spaceright + spacetop);
        spacebottom = Math.max(0, focusbottom - framebottom + spacetop);
        if (this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            if (spaceright == 0) {
                spaceright = Math.max(spaceleft1, focusright - frameright);
            }
        } else {
            spaceright = spaceleft1 == 0 ? Math.min(spaceleft, spaceright) : spaceleft1;
        }

        if (spacetop1 == 0) {
            spacetop1 = Math.min(topDistance, spacebottom);
        }

        ret[0] = spaceright;
        ret[1] = spacetop1;
        return ret;
    }


    // requestChildRectangleOnScreen
    @Override
    public boolean requestChildRectangleOnScreen(@NotNull RecyclerView parent, @NotNull View child, @NotNull Rect rect, boolean immed, boolean focusedChildVisible) {
        // With centering off and both offsets zero, LinearLayoutManager's own behaviour is kept.
        if (!this.centerEnabled && this.leftOffset == 0 && this.rightOffset == 0) {
            return super.requestChildRectangleOnScreen(parent, child, rect, immed, focusedChildVisible);
        } else {
            LogUtils2.log("CenterLinearLayoutManager", "requestChildRectangleOnScreen: ");
            int[] scrollDistance;
            if (this.scrollMode == SCROLL_MODE_SIMPLE) {
                scrollDistance = calculateOffset(child);
            } else {
                // The child is passed as the view whose position offsets the rectangle.
                scrollDistance = calculateOffsetWithRect(child, rect);
            }
            int dx = scrollDistance[0];
            int dy = scrollDistance[1];
            // Scrolling happens only when the focused child is not visible, since isScrollLocked
            // returns false; otherwise the method returns false without moving.
            if (!focusedChildVisible || this.isScrollLocked()) {
                // Zeroes one axis, chosen by getOrientation(), so the scroll runs along a single axis.
                if (this.getOrientation() == VERTICAL) {
                    dx = 0;
                } else {
                    dy = 0;
                }

                if (dx != 0 || dy != 0) {
                    // immed jumps at once with scrollBy; otherwise smoothScrollBy animates the
                    // same distance.
                    if (immed) {
                        parent.scrollBy(dx, dy);
                    } else {
                        parent.smoothScrollBy(dx, dy);
                    }

                    // true tells RecyclerView that the request was handled by this scroll.
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * This always returns false, so it never blocks the scroll branch.
     */
    private boolean isScrollLocked() {
        return false;
    }

    private static final int SCROLL_MODE_NORMAL = 0;
    private static final int SCROLL_MODE_SIMPLE = 1;
}
