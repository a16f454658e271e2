package com.brivetor.lib_common.datasource;

import com.dr.iptv.msg.res.page.PageResponse;

/**
 * @描述: 首页数据源
 */
public interface IHomeDataSource {
    /**
     * func : 获取页面数据
     */
    void getPageData(final PageResponse callback);

    /**
     * func : 清空数据
     */
    void cleanDataSource();
}
