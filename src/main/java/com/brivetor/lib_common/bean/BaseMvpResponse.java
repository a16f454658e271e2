/*
 * Default IPageResponse for unpaged responses: never more, never last page and never load-more.
 * The next page is fixed at 1.
 */
package com.brivetor.lib_common.bean;

import com.dr.iptv.msg.res.base.Response;

import tv.prisazo.cn.libfocuslayout.mvp.IPageResponse;

/**
 * 分页回调的默认实现：无分页
 */
public class BaseMvpResponse extends Response implements IPageResponse {

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public boolean isLastPage() {
        return false;
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }

    @Override
    public int getNextPage() {
        // Always 1, so a caller that asks again restarts at the first page.
        return 1;
    }
}
