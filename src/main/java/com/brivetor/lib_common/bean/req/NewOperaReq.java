/*
 * Holds a resource type and an order-by string. It extends nothing, so it carries no base request
 * fields.
 */
package com.brivetor.lib_common.bean.req;

public class NewOperaReq {

    private int resType;
    private String orderby;

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }
}
