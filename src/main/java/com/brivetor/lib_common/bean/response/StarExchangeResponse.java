/*
 * Holds the list of prizes that can be exchanged, as StarExchangeItemBean entries; the list is
 * returned as stored, so it may be null.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;
import com.brivetor.lib_common.bean.StarExchangeItemBean;

import java.util.List;

//可兑换奖品列表
public class StarExchangeResponse extends Response {

    private List<StarExchangeItemBean> prizesInfo;

    public List<StarExchangeItemBean> getPrizesInfo() {
        return prizesInfo;
    }

    public void setPrizesInfo(List<StarExchangeItemBean> prizesInfo) {
        this.prizesInfo = prizesInfo;
    }


}
