package com.brivetor.lib_common.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewUtils {

    /**
     * Drops the drawables and focus listeners of every view under the group, so a destroyed page
     * releases its bitmaps and callbacks.
     */
    public static void clearViews(ViewGroup group) {
        if (group == null) {
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setOnFocusChangeListener(null);
            child.setBackground(null);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageDrawable(null);
            }
            if (child instanceof ViewGroup) {
                clearViews((ViewGroup) child);
            }
        }
    }
}
