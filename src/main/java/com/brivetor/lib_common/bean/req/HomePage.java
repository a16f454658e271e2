package com.brivetor.lib_common.bean.req;

import com.dr.iptv.msg.req.page.PageRequest;

/**
 * area and province are public with no accessors and stay null until assigned.
 */
public class HomePage extends PageRequest {

    /**
     * 归属
     */
    public String area;

    /**
     * 省
     */
    public String province;

}
