/*
 * Request for the last played resource. source comes from the constructor, resType defaults to 1,
 * and userId is read from ConfigManager's current user id when the object is built.
 */
package com.brivetor.lib_common.bean.req;

import com.brivetor.lib_common.constant.ConfigManager;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;

/**
 *
 * <h2>获取历史播发所需要的请求数据包装类</h2>
 *
 * */
public class LastPlayResRequest implements PresenterView {
    // 来源
    private String source;
    // 资源类型
    private int resType = 1;
    // 用户ID
    private String userId = ConfigManager.getUserBean().getCurrentId();

    /**
     *
     * @param source
     *          来源
     */
    public LastPlayResRequest(String source) {
        this.source = source;
    }

    @Override
    public void updateNextPage(int cur) {
        // 无页码
    }

}
