// Stand-in for the Funshion TV SDK: an order handed to funPayOrder.
package com.funshion.sdk.api;

public class PayOrderData {
    private final String accountName;
    private final String appOrderCode;
    private final String orderType;
    private final String payMoney;
    private final String commodityName;
    private final String commodityId;
    private final int commodityCount;
    private final String serverId;
    private final String serverName;

    public PayOrderData(String accountName, String appOrderCode, String orderType, String payMoney, String commodityName,
                        String commodityId, int commodityCount, String serverId, String serverName) {
        this.accountName = accountName;
        this.appOrderCode = appOrderCode;
        this.orderType = orderType;
        this.payMoney = payMoney;
        this.commodityName = commodityName;
        this.commodityId = commodityId;
        this.commodityCount = commodityCount;
        this.serverId = serverId;
        this.serverName = serverName;
    }
}
