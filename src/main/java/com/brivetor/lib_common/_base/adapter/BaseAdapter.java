/*
 * Provides a RecyclerView adapter base that adds a single load-more footer row after the data
 * rows. The footer is one shared LoadingFooterLayout, and the show methods drive its state
 * (Normal, Loading, End or Error). When the list is attached, a scroll listener checks on each
 * scroll stop whether the last data row is visible. If it is and the footer is in Normal, the
 * footer switches to Loading and the OnLoadMoreListener is called. The caller must then call
 * showNormal, showEnd or showError, because no further load is requested while the footer stays in
 * Loading.
 */
package com.brivetor.lib_common._base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brivetor.utils.LogUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 基础Adapter 支持 列表尾部加载更多功能
 * 0.加载更多功能 加入进度条 适用于GridView 横向强制 getSpanSize()
 * 1.loadMoreEnabled 用来开启&关闭 是否开启加载更多的功能
 *
 * <p>
 * 加入尾部进度时,只针对 列表数据非空使用，针对加载更多非常适用，
 * 对 加载更多 状态进行更改 ,
 * 若在onLoadMore 出错显示ERROR {@link #showError()}
 * dataList有值时 设置加载完毕 END {@link #showEnd()}
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A single footer view is reused as the footer row, and its state decides whether a load-more
     * request may start.
     */
    private LoadingFooterLayout footerLayout;
    protected Context context;
    protected List<T> items;
    /**
     * true 加载更多功能打开 false 关闭
     */
    private boolean loadMoreEnabled;
    private WeakReference<Context> contextRef;
    private OnLoadMoreListener loadMoreListener;

    /**
     * @param context    上下文
     * @param items      集合
     * @param isLoadMore 是否开启 加载更多功能
     */
    public BaseAdapter(Context context, List<T> items, boolean isLoadMore) {
        contextRef = new WeakReference(context);
        this.context = contextRef.get();
        // A null list becomes an empty ArrayList. A non-null list is kept by reference, so later
        // outside changes to it are seen by the adapter.
        this.items = items == null ? new ArrayList<>() : items;
        this.loadMoreEnabled = isLoadMore;
        // The footer is created up front, so the show methods work before the list is attached.
        footerLayout = new LoadingFooterLayout(this.context);
    }

    /**
     * Null or empty input adds nothing and keeps the existing items. Nothing is notified here, so
     * the caller must trigger the refresh.
     */
    public void addAll(Collection<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * 清空数据并刷新全部
     */
    public void clear() {
        // An already empty list is left alone and no refresh is sent.
        if (null != items && items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        // Returns null only for an empty list; a position past the data, such as the footer's,
        // makes items.get throw.
        if (items.isEmpty()) {
            return null;
        }

        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // The footer adds one row only when load more is on and there is data; for example, 5
        // items give 6 rows. An empty list shows no rows at all, not even the footer.
        return items.isEmpty() ? 0 : items.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Any exception from the lookup or from getItemType is logged with the position and class
        // name, then rethrown as a NullPointerException carrying its message.
        try {
            return isFooterPosition(position) ? TYPE_FOOTER : getItemType(position, items.get(position));
        } catch (Exception e) {
            LogUtils2.log("getItemViewType: " + position + "  " + this.getClass().getSimpleName());
            throw new NullPointerException(e.getLocalizedMessage());
        }
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * 获取尾部自定义布局
     *
     * @return
     */
    public LoadingFooterLayout getFooterLayout() {
        return footerLayout;
    }

    /**
     * 当显示尾部时 如果外界要加特效等，可用此接口过滤 然后特殊处理
     *
     * @param itemViewType 当前item类型
     * @return
     */
    protected boolean isItemType(int itemViewType) {
        // The footer is the only type this base reserves; every other value counts as an item
        // type.
        return itemViewType != TYPE_FOOTER;
    }

    /**
     * @param position 当前item位置
     * @param item     实体类对象
     * @return
     */
    protected abstract int getItemType(int position, T item);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);

            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer spans the whole row; for example, with spanCount 3 it takes 3
                    // spans while each data row takes 1.
                    return isFooterPosition(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }
        // This runs on every attach; with load more off it adds nothing.
        addLoadMoreScrollListener(recyclerView, layoutManager);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only the footer gets full span in a staggered grid, so it sits below all columns.
        if (!isFooterPosition(holder.getLayoutPosition()))
            return;

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();

        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }

    /**
     * These footer state setters pass through setState, which ignores a call that repeats the
     * current state.
     */
    public void showEnd() {
        footerLayout.setState(LoadingFooterLayout.State.End);
    }

    public void showError() {
        footerLayout.setState(LoadingFooterLayout.State.Error);
    }

    public void showLoading() {
        footerLayout.setState(LoadingFooterLayout.State.Loading);
    }


    public void showNormal() {
        footerLayout.setState(LoadingFooterLayout.State.Normal);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer type wraps the shared footer view. Any other type returns null here, so
        // subclasses must create holders for their own types.
        if (viewType == TYPE_FOOTER)
            return ViewHolder.wrap(getFooterLayout());

        return null;
    }

    public void setItems(Collection<T> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else if (items instanceof List) {
            // A List is adopted by reference; other collections are copied into a new ArrayList.
            this.items = (List) items;
        } else {
            this.items = new ArrayList<>(items);
        }
        notifyDataSetChanged();
    }

    public void setFooterLayout(LoadingFooterLayout headerView) {
        this.footerLayout = headerView;

        // A null argument falls back to a fresh default footer, so footerLayout is never left
        // null.
        if (headerView == null) {
            this.footerLayout = new LoadingFooterLayout(context);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * TYPE_ITEM is the default row type returned by BaseNormalAdapter, and TYPE_FOOTER marks the
     * footer row.
     */
    public static final int TYPE_ITEM = 10001;
    public static final int TYPE_FOOTER = 10002;

    private int getFooterCount() {
        return loadMoreEnabled && !items.isEmpty() ? 1 : 0;
    }

    private boolean isFooterPosition(int position) {
        if (loadMoreEnabled) {
            // The last adapter position is the footer; for example, 6 rows put it at 5. With an
            // empty list any position counts, but then there are no rows.
            return position >= getItemCount() - 1;
        } else {
            return false;
        }
    }

    private void loadMoreIfNeeded() {
        // Only a Normal footer starts a load. Moving it to Loading first keeps later scroll stops
        // from firing again until the caller resets the state.
        if (footerLayout != null && footerLayout.getState() == LoadingFooterLayout.State.Normal) {
            showLoading();
            OnLoadMoreListener listener = BaseAdapter.this.loadMoreListener;

            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }

    private void addLoadMoreScrollListener(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        //滑动停止且到达底部时加载更多
        if (!loadMoreEnabled) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This is the position after the last visible row; the -1 returned for an
                    // unknown layout manager becomes 0.
                    int position = findLastVisiblePosition(layoutManager) + 1;

                    // The check compares against the data row count. For example, with 5 items and
                    // a footer, a last visible position of 4 gives 5 >= 6 - 1, so loading starts
                    // once the last data row is on screen.
                    if (position >= getItemCount() - getFooterCount()) {
                        loadMoreIfNeeded();
                    }
                }
            }
        });
    }

    /**
     * 获取列表最后可见的元素位置
     *
     * @param layoutManager 列表布局管理器
     * @return 位置
     */
    private int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        int position = -1;

        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a subclass of LinearLayoutManager, so grids are handled by this
            // branch.
            position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            position = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredManager = ((StaggeredGridLayoutManager) layoutManager);
            // Staggered grids report one position per span and count only fully visible rows; the
            // largest of these is used.
            position = findMaxPosition(staggeredManager.findLastCompletelyVisibleItemPositions(null));
        }
        return position;
    }

    private int findMaxPosition(int[] positions) {
        // This assumes at least one entry; the staggered manager returns one entry per span.
        int max = positions[0];

        for (int value : positions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
