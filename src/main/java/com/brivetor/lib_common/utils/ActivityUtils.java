/*
 * Clears image views in a view hierarchy and then removes all of its children.
 */
package com.brivetor.lib_common.utils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 一些跟activity相关的公共方法
 */
public class ActivityUtils {




    /**
     * 移除显示图片
     * @param rootView
     */
    public static void cleanImage(ViewGroup rootView) {
        if (rootView == null) {
            return;
        }
        try {
            rootView.clearFocus();
            // Images are cleared while the tree is still attached, so the recursion can reach
            // every nested ImageView before removeAllViews detaches them.
            cleanImageView(rootView);
            rootView.removeAllViews();
        } catch (Exception ex) {
            // Any exception during the teardown is logged and swallowed.
            Log.e("ActivityUtils", "移除image错误==>" + ex.getMessage());
        }
    }

    /**
     * 清除对应的view
     * @param rootView
     */
    private static void cleanImageView(ViewGroup rootView) {
        int childCount = rootView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = rootView.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Nested groups are walked recursively, so image views at any depth are cleared.
                cleanImageView((ViewGroup) child);
            } else if (child instanceof ImageView) {
                ImageView iv = (ImageView) child;
                iv.setImageDrawable(null);
                iv.setTag(null);
                // Setting a transparent resource and then resource 0 leaves the view with no
                // drawable and no resource id.
                iv.setImageResource(android.R.color.transparent);
                iv.setImageResource(0);
            }
        }
    }

}
