/*
 * A single-line TextView that always reports itself focused, so its marquee can run without real
 * focus. setMyFocus switches between marquee and end ellipsis, every setText resets it to
 * ellipsis, and setTextColor(boolean) swaps background and text color between focused and
 * unfocused looks.
 */
package com.brivetor.lib_common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.brivetor.lib_common.R;

/**
 * 实现textview字体同时可获取焦点滚动
 */
public class ScrollTextView extends AppCompatTextView {

    public ScrollTextView(Context context) {
        this(context, null);
    }

    @Override
    public boolean isFocused() {
        // TextView runs a marquee only while it is focused or selected.
        return true;
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 repeats the marquee without limit.
        setMarqueeRepeatLimit(-1);
        setSingleLine(true);
        setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public void setMyFocus(boolean focus) {
        setEllipsize(focus ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // New text always starts ellipsized until setMyFocus(true) is called again.
        setMyFocus(false);
        super.setText(text, type);
    }

    public void setTextColor(boolean hasFocus){
        if(hasFocus){
            setBackgroundResource(R.drawable.selector_scrolltv_focused_bg);
            setTextColor(getResources().getColor(R.color.black));
            // Sets the new background to about half opacity (128 of 255).
            getBackground().setAlpha(128);
        }else{
            setBackgroundColor(getResources().getColor(R.color.transparent));
            setTextColor(getResources().getColor(R.color.white_ffffff));
        }
    }
}
