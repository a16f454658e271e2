package com.brivetor.lib_common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 竖向滚动：获焦的子控件滚到中间（setCenter），或离上下边缘留出 setFadingEdge 的距离
 */
public class SmoothVerticalScrollView extends ScrollView {
    private boolean center;
    private int fadingEdge;

    public SmoothVerticalScrollView(Context context) {
        super(context);
    }

    public SmoothVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothVerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    public void setFadingEdge(int fadingEdge) {
        this.fadingEdge = fadingEdge;
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        if (getChildCount() == 0) return 0;
        int height = getHeight();
        int scrollY = getScrollY();
        int maxScroll = Math.max(0, getChildAt(0).getHeight() - height);
        int target;
        if (center) {
            target = rect.centerY() - height / 2;
        } else if (rect.bottom > scrollY + height - fadingEdge) {
            target = rect.bottom - height + fadingEdge;
        } else if (rect.top < scrollY + fadingEdge) {
            target = rect.top - fadingEdge;
        } else {
            return 0;
        }
        return Math.max(0, Math.min(target, maxScroll)) - scrollY;
    }
}
