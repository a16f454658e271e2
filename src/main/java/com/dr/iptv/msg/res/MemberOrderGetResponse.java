/*
 * Response carrying a list of order records on top of the base response fields. Besides the
 * no-argument constructor, two constructors forward an error code, a message and, optionally, an
 * error key to the base.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.OrderInfoVo;

import java.util.List;

public class MemberOrderGetResponse extends Response {

    /**
     * orders : []
     */

    private List<OrderInfoVo> orders;

    public MemberOrderGetResponse(){}


    /**
     * Returns the stored list itself, which stays null until it is set.
     */
    public List<OrderInfoVo> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderInfoVo> orders) {
        this.orders = orders;
    }

    public MemberOrderGetResponse(String errKey, int code, String errorMsg) {
        super(errKey, code, errorMsg);
    }

    public MemberOrderGetResponse(int code, String errorMsg) {
        super(code, errorMsg);
    }
}
