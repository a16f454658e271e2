/*
 * Scroll listener for a RecyclerView that passes forward and zero-delta scrolls to the base
 * LoadMoreScrollListener and handles backward scrolls itself. In load mode 0 a backward scroll
 * goes to the base class unless the list already shows position 0. In any other mode the listener
 * arms when the adapter's item count grows. Once the first visible item is within position 10, it
 * asks the callback to load through hasMore2/loadMore2. The lastItemCount and readyToLoad fields
 * carry this arming state from one scroll event to the next.
 */
package com.brivetor.lib_common.ui.fragment.player;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoGridLayoutManager;
import tv.prisazo.cn.libfocuslayout.loadmore.LoadMoreScrollListener;
import tv.prisazo.cn.libfocuslayout.loadmore.OnLoadMoreListener;

class VideoPlayLoadMoreScrollListener extends LoadMoreScrollListener {

    private final RecyclerView.LayoutManager layoutManager;
    /**
     * Set only when the constructor's listener implements LoadMoreCallback; otherwise it stays
     * null, because nothing else assigns it.
     */
    private LoadMoreCallback loadMoreListener;
    private String tag = "VideoPlayLoadMoreScrollListener";
    private int triggerCount = 0;
    private int loadMode;

    /**
     * Item count recorded at the last arming; growth beyond it re-arms the load, and a shrink
     * re-bases it to the new count.
     */
    private int lastItemCount = 0;
    /**
     * True while waiting for the item count to grow; false means armed, so a load fires at the
     * next backward scroll near the top.
     */
    private boolean readyToLoad = true;

    public VideoPlayLoadMoreScrollListener(RecyclerView.LayoutManager layoutManager, OnLoadMoreListener loadMoreListener) {
        super(layoutManager, loadMoreListener);
        this.layoutManager = layoutManager;
        if (loadMoreListener instanceof LoadMoreCallback) {
            this.loadMoreListener = (LoadMoreCallback) loadMoreListener;
        }
    }

    /**
     * Returns the largest entry, e.g. {3, 7, 5} gives 7; an empty array gives 0.
     */
    private int findMaxPosition(int[] positions) {
        int maxPosition = 0;
        for (int i = 0; i < positions.length; i++) {
            if (i == 0) {
                maxPosition = positions[i];
            } else {
                maxPosition = positions[i] > maxPosition ? positions[i] : maxPosition;
            }
        }
        return maxPosition;
    }

    /**
     * Returns the adapter position of the first visible item, or -1 when the manager type is not
     * handled or a staggered grid reports no visible item.
     */
    private int findFirstVisiblePosition() {
        int firstValidPosition;
        if (this.layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) this.layoutManager;
            int[] firstItemIds = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
            // Starts from the largest span entry, then keeps the smallest non-negative one: {-1,
            // 4, 2} gives 4 then 2, while {-1, -1} stays -1.
            firstValidPosition = findMaxPosition(firstItemIds);
            for (int id : firstItemIds) {
                if (id >= 0 && id < firstValidPosition) {
                    firstValidPosition = id;
                }
            }
        } else if (this.layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) this.layoutManager;
            firstValidPosition = gridManager.findFirstVisibleItemPosition();
        } else if (this.layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager gridManager = (LinearLayoutManager) this.layoutManager;
            firstValidPosition = gridManager.findFirstVisibleItemPosition();
        } else if (this.layoutManager instanceof PrisazoGridLayoutManager) {
            PrisazoGridLayoutManager gridManager = (PrisazoGridLayoutManager) this.layoutManager;
            firstValidPosition = gridManager.findFirstVisibleItemPosition();
        } else {
            firstValidPosition = -1;
        }
        return firstValidPosition;
    }


    private void checkAndLoadMore() {
        if (loadMoreListener.hasMore2()) {
            loadMoreListener.loadMore2();
        }
    }

    /**
     * Base-class hook; runs the callback's plain load only when hasMore reports more data.
     */
    @Override
    public void onLoadMore(int dx, int dy, RecyclerView recyclerView) {
        if (this.loadMoreListener.hasMore()) {
            loadMoreListener.onLoadMore();
        }
    }

    public void setLoadMode(int type) {
        loadMode = type;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Positive deltas go straight to the base class. Zero-delta events also go there and then
        // continue into the backward checks below.
        if (dx > 0 || dy > 0) {
            super.onScrolled(recyclerView, dx, dy);
        } else {
            if (dx == 0 && dy == 0) {
                super.onScrolled(recyclerView, dx, dy);
            }
            int firstValidPosition = findFirstVisiblePosition();
            if (firstValidPosition == -1) {
                return;
            }

            // Mode 0 example: with dy = -5 and first visible 3, the base class gets the event. At
            // first visible 0, or with zero deltas, the event is dropped here, so a zero-delta
            // event reaches the base class only once.
            if (loadMode == 0) {
                //普通加载
                if (firstValidPosition != 0 && (dx != 0 || dy != 0)) {
                    super.onScrolled(recyclerView, dx, dy);
                }
                return;
            }
            int itemCount = layoutManager.getItemCount();
            // A smaller list re-bases the counter and clears triggerCount; an empty list also sets
            // readyToLoad, so the next growth can arm a load.
            if (itemCount < lastItemCount) {
                triggerCount = 0;
                lastItemCount = itemCount;
                if (itemCount == 0) {
                    readyToLoad = true;
                }
            }
            // Example: lastItemCount 20 and the list grows to 40, so readyToLoad becomes false and
            // lastItemCount becomes 40.
            if (readyToLoad) {
                if (itemCount > lastItemCount) {
                    readyToLoad = false;
                    lastItemCount = itemCount;
                }
            }

            // Fires once per growth. With first visible 8 (10 or less), it calls loadMore2 if
            // hasMore2 allows, then sets readyToLoad, so nothing more fires until the item count
            // grows again.
            if (!readyToLoad && 10 >= firstValidPosition) {
                triggerCount++;
                checkAndLoadMore();
                readyToLoad = true;
            }
        }
    }
}
