package com.brivetor.lib_common.bean;

import com.dr.iptv.msg.res.base.Response;

/**
 * The resource last played of an album, with its sort (episode number).
 */
public class LastPlayResponse extends Response {
    private String resCode;
    private int sort;

    public String getResCode() {
        return resCode;
    }

    public int getSort() {
        return sort;
    }
}
