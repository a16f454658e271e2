/*
 * Carries the hot-search response: the inherited Response fields plus a word list, which getData
 * and getWordList both return as stored.
 */
package com.brivetor.libsearch.bean;

import com.dr.iptv.msg.res.base.Response;

import java.util.List;

/**
 * 热搜词响应Bean（data为List<String>）
 */
public class HotListResponse extends Response {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    /**
     * 获取热搜词列表
     */
    public List<String> getWordList() {
        return data;
    }
}
