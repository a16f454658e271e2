/*
 * Derives paging answers from a PageBean. Without one it reports no further pages and next page 1.
 */
package com.brivetor.lib_common.bean;

import com.dr.iptv.util.PageBean;

/**
 * 分页返回信息实现
 */
public class BaseMvpPageResponse<T> extends BaseMvpResponse {


    private PageBean<T> pb;


    @Override
    public boolean hasMore() {
        // Example: cur 2 and last 5 means more pages. Cur 5 and last 5 means last page and no
        // more.
        return pb != null && pb.getCur() != pb.getLast();
    }

    @Override
    public boolean isLastPage() {
        return pb != null && pb.getCur() == pb.getLast();
    }

    @Override
    public boolean isLoadMore() {
        // Any page other than 1 counts as loading more.
        return pb != null && pb.getCur() != 1;
    }

    @Override
    public int getNextPage() {
        return pb == null ? 1 : pb.getNext();
    }

    public PageBean<T> getPb() {
        return pb;
    }

    public void setPb(PageBean<T> pb) {
        this.pb = pb;
    }
}
