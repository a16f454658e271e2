package com.brivetor.lib_common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;

/**
 * 标题 + 横向列表（view_horizontal_title_list）
 */
public class HorizontalTitleListView extends LinearLayout {
    private final RecyclerView list;
    private RecyclerView.OnScrollListener scrollListener;

    public HorizontalTitleListView(Context context) {
        this(context, null);
    }

    public HorizontalTitleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_horizontal_title_list, this, true);
        list = findViewById(R.id.fr_new_main_container);
    }

    /**
     * 条目之间的横向间距
     */
    public void setHorizontalSpace(final int space) {
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = space;
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return list.getLayoutManager();
    }

    /**
     * 替换滚动监听；null 只移除原来的
     */
    public void setScrollListener(RecyclerView.OnScrollListener listener) {
        if (scrollListener != null) list.removeOnScrollListener(scrollListener);
        scrollListener = listener;
        if (listener != null) list.addOnScrollListener(listener);
    }
}
