package com.brivetor.lib_common.bean.response;

import com.brivetor.lib_common.bean.vo.OrderInfoHistoryVo;
import com.dr.iptv.msg.res.base.Response;

import java.util.List;

/** product/member/order/get answer. */
public class MemberOrderResponse extends Response {
    public List<OrderInfoHistoryVo> orders;
}
