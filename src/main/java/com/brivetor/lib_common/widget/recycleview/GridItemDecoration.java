package com.brivetor.lib_common.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Even gaps between the cells of a grid: rowSpace between rows, columnSpace between columns, edgeSpace around when includeEdge. */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int rowSpace;
    private final int columnSpace;
    private final int edgeSpace;
    private final boolean includeEdge;

    public GridItemDecoration(int rowSpace, int columnSpace, int edgeSpace, boolean includeEdge) {
        this.rowSpace = rowSpace;
        this.columnSpace = columnSpace;
        this.edgeSpace = edgeSpace;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int column = position % spanCount;
        outRect.left = column * columnSpace / spanCount;
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount;
        outRect.top = position >= spanCount ? rowSpace : 0;
        if (includeEdge) {
            outRect.left += column == 0 ? edgeSpace : 0;
            outRect.right += column == spanCount - 1 ? edgeSpace : 0;
            outRect.top += position < spanCount ? edgeSpace : 0;
            outRect.bottom = position >= (state.getItemCount() - 1) / spanCount * spanCount ? edgeSpace : 0;
        }
    }
}
