package com.prisazo.core.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 以布局 id 建的弹窗：onCreateView 填充 getLayoutId()，再交给 convertView 绑定。宽度（dp）在 onStart 生效。
 */
public abstract class PrisazoBaseDialogFragment extends DialogFragment {
    protected int layoutId;
    private int width;

    public interface ConvertListener {
        void onConvert(ViewBinder binder, PrisazoBaseDialogFragment dialog);
    }

    public abstract int getLayoutId();

    public abstract void convertView(ViewBinder binder, PrisazoBaseDialogFragment dialog);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        convertView(ViewBinder.of(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null && width > 0) {
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
            window.setLayout(px, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void showFragment(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
