/*
 * Wraps a root view and caches findViewById results by id, so repeated access skips the tree
 * search. The click and visibility helpers use that cache and do nothing when the id is not found.
 */
package com.prisazo.core.activity;

import android.util.SparseArray;
import android.view.View;

public class ViewBinder {
    private final SparseArray<View> viewCache;
    public final View view;

    private ViewBinder(View view) {
        this.view = view;
        this.viewCache = new SparseArray<>();
    }

    public static ViewBinder of(View view) {
        return new ViewBinder(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View targetView = viewCache.get(id);
        // A missing id is stored as null, so it is searched again on every call.
        if (targetView == null) {
            targetView = view.findViewById(id);
            viewCache.put(id, targetView);
        }
        return (T) targetView;
    }

    public void setOnClick(int id, View.OnClickListener onClickListener) {
        View view = findView(id);
        if (view != null) view.setOnClickListener(onClickListener);
    }

    public void setVisible(int id, boolean visible) {
        View view = findView(id);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
