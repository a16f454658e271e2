/*
 * Pays through the xmxgame TVPayment SDK. toPay parses the caller's JSON into a PayOrder, stores
 * its order id and creates a payment from the PayInfo that getPayInfo builds. getPayInfo
 * initializes TVPayment with the application context, puts the order id in both the callback id
 * and a customData JSON object, and divides the price by 100. The status callback broadcasts
 * success and finishes the activity on status 11, toasts on status 2 and ignores every other
 * status. Any exception during setup is only printed.
 */
package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_member.bean.PayOrder;
import com.brivetor.lib_member.delegate.DefaultPay;
import com.xmxgame.pay.PayInfo;
import com.xmxgame.pay.TVPayment;

import app.channel.Storage;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

//沙发支付模块
public class PayWithSafa extends DefaultPay {

    private String TAG="PayWithSafa";
    private PayInfo getPayInfo(Context context, PayOrder payOrder) {
        PayInfo payInfo = new PayInfo();
        JSONObject customData = new JSONObject();
        TVPayment.init(context.getApplicationContext());
        try {
            // customData must be non-null here. toPay guards only its storage call, so a null
            // customData throws NullPointerException, which toPay catches, and no payment is
            // created.
            customData.put("orderId", payOrder.customData.orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        payInfo.setCallbackId(payOrder.customData.orderId);
        payInfo.setCustomData(customData);

        payInfo.setName(payOrder.name);
        payInfo.setQuantity(payOrder.quantity);

        // price is a numeric string divided by 100, e.g. "990" gives 9.9. The BigDecimal round
        // trip returns that same double.
        double price = Double.parseDouble(payOrder.price) / 100.0;
        BigDecimal orderPrice = new BigDecimal(price);
        payInfo.setPrice(orderPrice.doubleValue());

        payInfo.setNotifyUrl(payOrder.notifyUrl);
        // The notify URL fills both the notify and the callback URL.
        payInfo.setCallbackURL(payOrder.notifyUrl);
        return payInfo;
    }

    @Override
    public void toPay(Activity activity, String payOrder) {
        super.toPay(activity, payOrder);
        try {
            PayOrder order = new Gson().fromJson(payOrder, PayOrder.class);
            // A missing customData stores an empty string under PrisazoOrderId instead of failing
            // at this point.
            Storage.put("PrisazoOrderId",order.customData!=null?order.customData.orderId:"");
            TVPayment.create(getPayInfo(activity, order), new TVPayment.Callback() {
                @Override
                public void onStatusChanged(int status, PayInfo payInfo) {
                    Log.d(TAG, "订单创建  status= " + status + "  OrderID= " + payInfo.getCallbackOrderID());
                    // 根据状态码进行其它的操作
                    switch (status) {
                        case 11://支付回调
                            AppCommon.getInstance().sendPayBroadcast(true);
                            activity.finish();
                            break;
                        case 2:
                            try {
                                // The application context is used for the toast, and any exception
                                // from showing it is only printed.
                                Toast.makeText(activity.getApplicationContext(), "订单信息请求出错", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
