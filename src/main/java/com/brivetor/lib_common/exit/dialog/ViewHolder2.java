/*
 * Wraps an inflated view and caches child lookups by id, so repeated setter calls on one id search
 * the view tree once. Each setter fails with a NullPointerException when the id is not found under
 * the wrapped view.
 */
package com.brivetor.lib_common.exit.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

public class ViewHolder2 {

    /**
     * Maps view id to the found view; filled lazily by findView.
     */
    private SparseArray<View> viewCache;

    private View itemView;

    private ViewHolder2(View itemView) {
        this.itemView = itemView;
        this.viewCache = new SparseArray<>();
    }

    public static ViewHolder2 create(View itemView) {
        return new ViewHolder2(itemView);
    }

    public <T extends View> T findView(@IdRes int viewId) {
        View view = this.viewCache.get(viewId);
        // A lookup that finds nothing stores null, which reads back as a miss, so an absent id is
        // searched again on every call.
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        // Unchecked cast: a wrong target type fails with ClassCastException where the caller
        // assigns the result.
        return (T) view;
    }

    /**
     * 设置背景颜色
     */
    public void setBackgroundColor2(@IdRes int viewId, int color) {
        this.findView(viewId).setBackgroundColor(color);
    }

    /**
     * 设置背景资源图片
     */
    public void setBackgroundResource2(@IdRes int viewId, int backgroundRes) {
        this.findView(viewId).setBackgroundResource(backgroundRes);
    }

    /**
     * 设置点击监听器
     */
    public void setClickListener(@IdRes int viewId, View.OnClickListener clickListener) {
        this.findView(viewId).setOnClickListener(clickListener);
    }

    /**
     * 设置文本内容
     */
    public void setText2(@IdRes int viewId, String text) {
        // The view must be a TextView; any other type fails at this assignment.
        TextView textView = this.findView(viewId);
        textView.setText(text);
    }

    /**
     * 设置文本颜色
     */
    public void setTextColor2(@IdRes int viewId, int textColor) {
        TextView textView = this.findView(viewId);
        textView.setTextColor(textColor);
    }
}
