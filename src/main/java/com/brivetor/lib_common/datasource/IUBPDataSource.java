/*
 * Declares member and order operations: member order records, product sales info, cancelling
 * renewal, logout, payment status for an order, phone update and order state notification. Each of
 * these reports its result asynchronously through a typed ResultCallback except cleanDataSource
 * and orderStateNotify, which take none. Callers of orderStateNotify therefore get no result or
 * error back from it.
 */
package com.brivetor.lib_common.datasource;

import com.dr.iptv.msg.res.base.Response;
import com.brivetor.lib_common.bean.response.BesTVCheckOrderResponse;
import com.brivetor.lib_common.bean.response.CancelContinueResponse;
import com.brivetor.lib_common.bean.response.MemberOrderResponse;
import com.brivetor.lib_common.bean.response.ProductSalesInfoGetResponse;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public interface IUBPDataSource {
    /**
     * func : 获取会员记录
     *
     * @param memberId 会员ID
     * @param callback 回调
     */
    void getMemberOrderRecord(String memberId, ResultCallback<MemberOrderResponse> callback);

    /**
     * func : 获取售卖信息
     *
     * @param callback 回调
     */
    void getProductSalesInfo(ResultCallback<ProductSalesInfoGetResponse> callback);

    /**
     * func : 取消续费
     */
    void cancelContinue(String orderId, ResultCallback<CancelContinueResponse> callback);

    /**
     * func : 退出登录
     */
    void logout(ResultCallback<Response> callback);

    /**
     * func : 获取bestv的支付购买状态
     */
    void getBestvPayStatus(String orderId, ResultCallback<BesTVCheckOrderResponse> callback);

    /**
     * Takes no arguments and returns nothing, so implementations decide what clearing involves.
     */
    void cleanDataSource();

    /**
     * func : 更新会员中心信息
     */
    void updateMemberPhone(String phone, ResultCallback<Response> callback);

    /**
     * func : 订单状态通知接口
     */
    void orderStateNotify(String retailOrderId);
}
