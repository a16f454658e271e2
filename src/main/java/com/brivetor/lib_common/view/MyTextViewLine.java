package com.brivetor.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 播放菜单的文字项
 */
public class MyTextViewLine extends AppCompatTextView {
    public MyTextViewLine(Context context) {
        super(context);
    }

    public MyTextViewLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextViewLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
