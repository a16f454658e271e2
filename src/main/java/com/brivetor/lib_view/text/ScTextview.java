/*
 * A TextView that always reports itself as focused and ignores focus changes, so focus-dependent
 * TextView behaviour such as marquee scrolling keeps running.
 */
package com.brivetor.lib_view.text;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 滚动焦点控制
 */
public class ScTextview extends TextView {
    @Override
    public boolean isFocused() {  // 让控件永远保持焦点状态
        return true;
    }

    /**
     * Does not call super, so the base TextView never processes any focus gain or loss.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // 忽略焦点变化，始终保持焦点
    }
    public ScTextview(Context context) {
        super(context);
    }

    public ScTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
