/*
 * A RecyclerView for D-pad navigation that handles key presses itself. It drops key downs that
 * come too close together, moves focus with FocusFinder, and scrolls so the newly focused item's
 * center moves toward the vertical middle of the list. requestChildFocus records the adapter
 * position of each focused child, and addFocusables offers only that item when focus comes back
 * from outside, so the last focused item is restored. The focused child is ordered to draw last,
 * and clipping is off so it can spill over its neighbours. Touch drags are swallowed.
 */
package com.brivetor.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.brivetor.lib_common.R;

import java.util.ArrayList;

import tv.prisazo.cn.libfocuslayout.leanback.FocusKeyHelper;

import app.AppContextHolder;

public class RecommendTvRecyclerViewFocusCenter extends RecyclerView {
    /**
     * Last down-scroll distance, starting at 0; reused when there is no item below, so further
     * down presses keep scrolling by the same amount.
     */
    public int downOffset;
    private long mLastKeyDownTime;

    /**
     * Adapter position of the last focused child, starting at 0; a negative value, such as
     * NO_POSITION, makes addFocusables use the normal search.
     */
    private int mCurrentFocusPosition;

    public RecommendTvRecyclerViewFocusCenter(Context context) {
        this(context, null);
    }

    public RecommendTvRecyclerViewFocusCenter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendTvRecyclerViewFocusCenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClipChildren(false);
        setClipToPadding(false);
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        // Whether the list itself can take focus is read from AppContextHolder once, at
        // construction.
        setFocusable(AppContextHolder.isFocusEnabled());
        setFocusableInTouchMode(false);

        ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        if (getLayoutManager() == null) return;

        if (hasFocus() || mCurrentFocusPosition < 0) {
            // 如果自己获焦 或者没有记录获焦位置 按原来的流程走
            super.addFocusables(views, direction, focusableMode);
        } else {
            // 如果自己没有获焦 且记录了上次获焦位置 走下面的逻辑
            View view = getLayoutManager().findViewByPosition(mCurrentFocusPosition);
            // Only the remembered item is offered, so the focus search can pick nothing else; if
            // that item is not laid out or not focusable, the full normal search runs instead.
            if (view != null) {
                if (view.isFocusable()) {
                    views.add(view);
                } else {
                    super.addFocusables(views, direction, focusableMode);
                }
            } else {
                super.addFocusables(views, direction, focusableMode);
            }
        }
    }


    /**
     * Minimum gap in milliseconds between handled key downs.
     */
    private int intervalTime = 120;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key-up is reported to FocusKeyHelper before any other check, even when the list is
        // empty.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            FocusKeyHelper.getInstance().onKeyUp();
        }
        long currentTime = System.currentTimeMillis();
        boolean isPressing = event.getAction() == KeyEvent.ACTION_DOWN;

        if (!isPressing || getChildCount() == 0) {
            return super.dispatchKeyEvent(event);
        }

        // 分发拦截
        if (isComputingLayout() || currentTime - mLastKeyDownTime <= intervalTime) {
            // The key is consumed but the time is not updated. With downs at 0, 100 and 130 ms,
            // the one at 100 is dropped (100 <= 120) and the one at 130 is handled (130 - 0 >
            // 120).
            return true;
        }
        mLastKeyDownTime = currentTime;

        // The first child's width is the horizontal scroll step used when there is no left or
        // right target.
        View currentVeiw = getChildAt(0);
        int totalWidth = currentVeiw.getWidth();
        View focusedItemView = getFocusedChild();
        // A focused child that is a RelativeLayout gets default handling.
        if(focusedItemView == null || focusedItemView instanceof RelativeLayout){
            return super.dispatchKeyEvent(event);
        }

        View nextFocus;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                nextFocus = FocusFinder.getInstance().findNextFocus(this, focusedItemView, View.FOCUS_UP);
                if (nextFocus != null) {
                    nextFocus.requestFocus();
                    int measuredHeight = this.getHeight();
                    // Despite its name, this is the item's vertical center. With height 1000 and
                    // an item at top 100 with height 200, the center is 200 and scrollHeight is
                    // 300. Scrolling by -300 brings the center to 500.
                    int itembottom = nextFocus.getBottom() - nextFocus.getHeight() / 2;
                    int scrollHeight = measuredHeight / 2 - itembottom;
                    smoothScrollBy(0, -scrollHeight);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                nextFocus = FocusFinder.getInstance().findNextFocus(this, focusedItemView, View.FOCUS_DOWN);
                if (nextFocus != null) {
                    nextFocus.requestFocus();
                    int itemTop = nextFocus.getTop() + nextFocus.getHeight() / 2;
                    // With an item at top 700 with height 200 in a list 1000 tall, the center is
                    // 800 and the list scrolls down 300. A center at or above the middle is forced
                    // to a 50-pixel step.
                    downOffset = (itemTop - getHeight() / 2);
                    if (downOffset <= 0) {
                        downOffset = 50;
                    }
                   smoothScrollBy(0, downOffset);
                } else {
                    // With no item below, the previous offset is repeated; either way the key is
                    // consumed.
                    smoothScrollBy(0, downOffset);
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    nextFocus = FocusFinder.getInstance().findNextFocus(this, focusedItemView, View.FOCUS_LEFT);
                    if (nextFocus != null) {
                        nextFocus.requestFocusFromTouch();
                        return true;
                    } else {
                        // Returning false leaves the key unconsumed even though the list scrolled
                        // by one item width.
                        smoothScrollBy(-totalWidth, 0);
                    }
                    return false;
                }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(focusedItemView.getId() == R.id.recommend_main){//从推荐出右移到一桌
                        // Searches only this list's descendants; if nothing is found, the list
                        // scrolls right instead.
                        nextFocus = findViewById(R.id.one);
                    }else{
                        nextFocus = FocusFinder.getInstance().findNextFocus(this, focusedItemView , View.FOCUS_RIGHT);
                    }
                    if (nextFocus != null) {
                        nextFocus.requestFocusFromTouch();
                        return true;
                    } else {
                        smoothScrollBy(totalWidth, 0);
                    }
                    return false;
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 消费所有移动事件，不再分发
        if(ev.getAction()==MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Draws the focused child last and shifts later children back by one. With 4 children and
     * focus at index 1, draw steps 0,1,2,3 return 0,2,3,1.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        final View focus = getFocusedChild();
        if (focus == null) return super.getChildDrawingOrder(childCount, i);
        final int focusPosition = indexOfChild(focus);
        if (i == childCount - 1) {
            return focusPosition;
        } else if (i < focusPosition) {
            return i;
        } else {
            return i + 1;
        }

    }

    @Override
    public void onDraw(Canvas c) {
        // Any exception from RecyclerView's own drawing (item decorations) is dropped, so the
        // frame continues.
        try {
            super.onDraw(c);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // Recorded on every focus change inside the list, so addFocusables can restore it later.
        mCurrentFocusPosition = getChildViewHolder(child).getAdapterPosition();
    }

    public void setDefaultSelected(int position) {
        // Scrolling first lets the item be laid out. Posting the focus request waits for that
        // layout; if the holder is still missing, nothing is focused.
        scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    viewHolder.itemView.requestFocus();
                }
            }
        });
    }

    /**
     * Changes the key-down throttle gap.
     */
    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }
}
