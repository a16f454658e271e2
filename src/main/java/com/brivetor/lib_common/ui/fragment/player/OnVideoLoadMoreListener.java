package com.brivetor.lib_common.ui.fragment.player;

import tv.prisazo.cn.libfocuslayout.loadmore.OnLoadMoreListener;

/**
 * <p>
 * 描述：上下切换加载更多监听接口
 * </p>
 */
interface OnVideoLoadMoreListener extends OnLoadMoreListener {
    /**
     * 是否可以继续加载列表数据
     */
    boolean hasUpMore();

    /**
     * 加载更多
     */
    void loadUpMore();
}
