package com.brivetor.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * 播放页的根布局
 */
public class MyRelativeLayout extends RelativeLayout {
    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
