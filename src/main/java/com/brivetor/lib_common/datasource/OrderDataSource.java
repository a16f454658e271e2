/*
 * Contract for order and membership operations: order status, product sales info, member order
 * lookup by id, reporting, cancelling continuous billing and checking a BesTV order, each with a
 * typed ResultCallback.
 */
package com.brivetor.lib_common.datasource;

import com.dr.iptv.msg.res.base.Response;
import com.brivetor.lib_common.bean.response.BesTVCheckOrderResponse;
import com.brivetor.lib_common.bean.response.CancelContinueResponse;
import com.brivetor.lib_common.bean.response.MemberOrderResponse;
import com.brivetor.lib_common.bean.response.ProductSalesInfoGetResponse;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public interface OrderDataSource {
    void loadOrderStatus(final ResultCallback<Response> resultCallback);
    void loadProductSalesInfo(final ResultCallback<ProductSalesInfoGetResponse> resultCallback);
    void loadMemberOrder(String orderId, final ResultCallback<MemberOrderResponse> resultCallback);
    void reportOrder(String reportData, final ResultCallback<Response> resultCallback);
    void cancelContinue(String reportData, final ResultCallback<CancelContinueResponse> resultCallback);
    void checkBesTVOrder(String orderId, final ResultCallback<BesTVCheckOrderResponse> resultCallback);
    /**
     * Takes only an order id and no callback, so this interface gives the caller no result for it.
     */
    void cancelOrder(String orderId);
    /**
     * Separate from cancelOrder; declared for stopping outstanding work of the data source.
     */
    void cancel();
}
