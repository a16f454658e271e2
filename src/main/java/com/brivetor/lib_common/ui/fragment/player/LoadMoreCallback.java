package com.brivetor.lib_common.ui.fragment.player;

import tv.prisazo.cn.libfocuslayout.loadmore.LoadMoreListener;

/**
 * Adds a further-pages check and a load trigger to LoadMoreListener.
 */
interface LoadMoreCallback extends LoadMoreListener {
    boolean hasMore2();
    void loadMore();
}
