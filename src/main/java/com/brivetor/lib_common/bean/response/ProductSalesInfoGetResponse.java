/*
 * Holds a product's lowest price as a string and a float sales value, exposed only through
 * getters, with no setters here.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.SalesInfoVo;

import java.util.List;

/**
 * 获取商品促销信息Response
 */

public class ProductSalesInfoGetResponse extends Response {

    private String lowPrice;// 当前商品最低价
    private float lowSales;
    private List<SalesInfoVo> salesInfos;

    public String getLowPrice() {
        return lowPrice;
    }

    public float getLowSales() {
        return lowSales;
    }
}
