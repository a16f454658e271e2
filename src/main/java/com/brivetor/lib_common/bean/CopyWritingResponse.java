package com.brivetor.lib_common.bean;

import com.dr.iptv.msg.res.base.Response;

import java.util.List;

/**
 * Tip slogans shown by display location (copy writing).
 */
public class CopyWritingResponse extends Response {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int displayLocation;
        private String tipSlogans;

        public int getDisplayLocation() {
            return displayLocation;
        }

        public String getTipSlogans() {
            return tipSlogans;
        }
    }
}
