/*
 * Wraps a root view and caches its child views by id, so repeated lookups skip findViewById. Each
 * setter resolves its id through that cache and then applies text, color, background or a click
 * listener.
 */
package com.brivetor.lib_common.exit.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

public class ViewHolder {

    private View convertView;
    private SparseArray<View> views;

    private ViewHolder(View convertView) {
        this.convertView = convertView;
        views = new SparseArray<>();
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }


    /**
     * A null result from findViewById is also stored, and since get then returns null the id is
     * searched again on every call. The cast to T is unchecked, so asking for the wrong type fails
     * at the caller.
     */
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String value) {
        ((TextView) getView(viewId)).setText(value);
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
    }

    public void setBackgroundResource(int viewId, int res) {
        getView(viewId).setBackgroundResource(res);
    }

    public void setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
