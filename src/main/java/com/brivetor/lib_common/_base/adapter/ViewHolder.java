/*
 * Wraps a RecyclerView item view and caches its child views by id, so repeated lookups during
 * binding skip findViewById. Holders come from create, which inflates a layout resource, or from
 * wrap, which uses an existing view. The text and click helpers all go through the cached lookup.
 */
package com.brivetor.lib_common._base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    private ViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    /**
     * The viewType argument is passed to inflate as the layout resource id. attachToRoot is false,
     * so RecyclerView adds the view itself.
     */
    public static ViewHolder create(Context context, int viewType, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(viewType, parent, false);

        return new ViewHolder(itemView);
    }

    public static ViewHolder wrap(View itemView) {
        return new ViewHolder(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    public View getOverlayView() {
        ViewGroup root = (ViewGroup) itemView;

        // Returns the second child only when the root has exactly two children, otherwise null;
        // the item view must be a ViewGroup.
        if (root.getChildCount() == 2) {
            return root.getChildAt(1);
        } else {
            return null;
        }
    }

    public <T extends View> T findView(int id) {
        View v = views.get(id);

        // A missing id is cached as null, so it is looked up again on the next call.
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }

        // The cast is unchecked, so a wrong target type fails with a ClassCastException at the
        // caller.
        return (T) v;
    }

    public void setClickListener(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
    }

    public void setTextResource(int id, int resId) {
        ((TextView) findView(id)).setText(resId);
    }

    public void setTextValue(int id, String value) {
        ((TextView) findView(id)).setText(value);
    }
}
