/*
 * Wraps a single RecyclerView, inflated from the custom_tv_pad_view layout in every constructor
 * path, inside a FrameLayout. It forwards scrolling, adapter, layout manager and nested scrolling
 * calls to that inner view, and skips each one while the inner view is null. Focusability and
 * nested scrolling are set once at construction from the app focus setting and from whether the
 * device is a TV.
 */
package com.prisazo.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.core.utils.DeviceIdUtils;
import com.prisazo.service.core.R;

import app.AppContextHolder;

public class CustomTVPadRecyclerView extends FrameLayout {
    private RecyclerView recyclerView;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void scrollToPosition(int pos) {
        if (getRecyclerView() != null) {
            getRecyclerView().scrollToPosition(pos);
        }
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        if (getRecyclerView() != null) {
            getRecyclerView().setAdapter(adapter);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (getRecyclerView() != null) {
            getRecyclerView().setLayoutManager(layoutManager);
        }
    }

    /**
     * Overrides the FrameLayout's own method without calling it, so the flag goes only to the
     * inner RecyclerView. The null check covers calls made before initView assigns the field.
     */
    @Override
    public void setNestedScrollingEnabled(boolean flag) {
        if (getRecyclerView() != null) {
            getRecyclerView().setNestedScrollingEnabled(flag);
        }
    }

    public CustomTVPadRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CustomTVPadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTVPadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with a null root ignores any layout parameters on the layout's root, so
        // addView gives the child the FrameLayout defaults. The cast requires that root to be a
        // RecyclerView.
        recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tv_pad_view, null);
        addView(recyclerView);
        // With FOCUS_AFTER_DESCENDANTS the list takes focus itself only when no item wants it.
        // Nested scrolling is turned off on TV devices.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        recyclerView.setFocusable(AppContextHolder.isFocusEnabled());
        recyclerView.setNestedScrollingEnabled(!DeviceIdUtils.isTv());
    }
}
