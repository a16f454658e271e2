/*
 * Holds a location reply whose payload is a Data object with public city code, province code and
 * city name fields, and no accessors.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;

import java.io.Serializable;

public class AreaListResponse extends Response<AreaListResponse.Data> {

    public AreaListResponse.Data data;

    public static class Data implements Serializable {
        public String  cityCode;
        public String  provinceCode;
        public String  city;
    }
}
