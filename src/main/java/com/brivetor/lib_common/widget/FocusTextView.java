package com.brivetor.lib_common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可获焦的文字按钮：获焦时放大
 */
public class FocusTextView extends AppCompatTextView {
    private static final float FOCUS_SCALE = 1.1f;

    public FocusTextView(Context context) {
        this(context, null);
    }

    public FocusTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        float scale = gainFocus ? FOCUS_SCALE : 1f;
        animate().scaleX(scale).scaleY(scale).setDuration(200).start();
    }
}
