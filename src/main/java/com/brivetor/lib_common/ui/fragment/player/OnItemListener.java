package com.brivetor.lib_common.ui.fragment.player;

/**
 * <p>
 * 描述：列表点击，焦点监听接口
 * </p>
 */
interface OnItemListener {
    /**
     * 列表获得焦点
     */
    void onFocus();

    /**
     * 列表点击
     */
    void onClick(int childPos,int parentPos);
}
