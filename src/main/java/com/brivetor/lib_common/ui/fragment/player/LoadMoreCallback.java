package com.brivetor.lib_common.ui.fragment.player;

import tv.prisazo.cn.libfocuslayout.loadmore.OnLoadMoreListener;

/**
 * Adds a check and a load trigger for the pages before the list to OnLoadMoreListener.
 */
interface LoadMoreCallback extends OnLoadMoreListener {
    boolean hasMore2();
    void loadMore2();
}
