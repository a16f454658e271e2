package com.brivetor.lib_common.ui.adapter.recycler.base;

import java.util.List;

/**
 * Describes one item type: its layout, when it applies, and how a row is bound. isForViewType
 * takes no arguments, so the choice cannot depend on the item or position.
 */
public interface ItemViewDelegate<T> {

    /**
     * 子条目的布局
     * 
     * @return
     */
    int getItemViewLayoutId();

    /**
     * 判断什么Item的条件
     * 
     * @return
     */
    boolean isForViewType();

    /**
     * 数据和基本的viewholder绑定起来
     * 
     * @param holder
     * @param t
     * @param position
     * @param payloads
     */
    void convert(ViewHolder holder, T t, int position, List<Object> payloads);
}
