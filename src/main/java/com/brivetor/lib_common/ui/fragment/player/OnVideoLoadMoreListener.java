package com.brivetor.lib_common.ui.fragment.player;

import tv.prisazo.cn.libfocuslayout.a.c_2;

/**
 * <p>
 * 描述：上下切换加载更多监听接口
 * </p>
 */
interface OnVideoLoadMoreListener extends c_2 {
    /**
     * 是否可以继续加载列表数据
     */
    boolean hasUpMore();

    /**
     * 加载更多
     */
    void loadUpMore();
}
