package com.brivetor.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 首页的根布局（顶部栏可随焦点收起）
 */
public class CustomCoordinateLayout extends CoordinatorLayout {
    public CustomCoordinateLayout(Context context) {
        super(context);
    }

    public CustomCoordinateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCoordinateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
