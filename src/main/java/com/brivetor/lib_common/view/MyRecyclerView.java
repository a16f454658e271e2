package com.brivetor.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * TV 列表：获焦的条目最后绘制，放大后盖在相邻条目上面
 */
public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        View focus = getFocusedChild();
        int focusIndex = focus == null ? -1 : indexOfChild(focus);
        if (focusIndex < 0) return i;
        if (i == childCount - 1) return focusIndex;
        return i < focusIndex ? i : i + 1;
    }
}
