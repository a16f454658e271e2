package tv.prisazo.cn.libfocuslayout.loadmore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The TV focus library's load-more scroll listener: when the last laid-out item comes
 * within THRESHOLD of the end, it asks for the next page once, and again only after the item count
 * has changed or resetState is called.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 5;
    private final RecyclerView.LayoutManager layoutManager;
    private final OnLoadMoreListener listener;
    private int lastItemCount = -1;
    private boolean loading;

    public LoadMoreScrollListener(RecyclerView.LayoutManager layoutManager, OnLoadMoreListener listener) {
        this.layoutManager = layoutManager;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = layoutManager != null ? layoutManager : recyclerView.getLayoutManager();
        if (manager == null || manager.getChildCount() == 0) return;
        int count = manager.getItemCount();
        if (count != lastItemCount) {
            lastItemCount = count;
            loading = false;
        }
        View last = manager.getChildAt(manager.getChildCount() - 1);
        if (!loading && last != null && manager.getPosition(last) >= count - THRESHOLD) {
            loading = true;
            onLoadMore(dx, dy, recyclerView);
        }
    }

    public void onLoadMore(int dx, int dy, RecyclerView recyclerView) {
        if (listener.hasMore()) {
            listener.onLoadMore();
        }
    }

    public void resetState() {
        lastItemCount = -1;
        loading = false;
    }
}
