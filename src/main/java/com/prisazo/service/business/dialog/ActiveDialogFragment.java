/*
 * A generic dialog fragment set up through chained setters. setLayoutId picks the layout that
 * getLayoutId reports, and setListener supplies the callback that convertView forwards the binder
 * and dialog to. Without a listener, convertView does nothing.
 */
package com.prisazo.service.business.dialog;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.prisazo.core.activity.PrisazoBaseDialogFragment;
import com.prisazo.core.activity.ViewBinder;

public class ActiveDialogFragment extends PrisazoBaseDialogFragment {

    private PrisazoBaseDialogFragment.ConvertListener listener;

    public static ActiveDialogFragment newInstance() {
        return new ActiveDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewBinder binder, PrisazoBaseDialogFragment dialog) {

        if(listener != null) {
            listener.onConvert(binder, dialog);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public ActiveDialogFragment setListener(PrisazoBaseDialogFragment.ConvertListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Writes the inherited layoutId field and returns this so the call can be chained after
     * newInstance.
     */
    public ActiveDialogFragment setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

}
