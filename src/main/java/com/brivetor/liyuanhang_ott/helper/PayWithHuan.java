/*
 * Turns a JSON order into extras for PayActivity and starts it for result with request code 250.
 * The order's appSerialNo is stored under "PrisazoOrderId", and accountID is always replaced by
 * the logged-in member id. Both onResult and initPay are empty, so this class does not act on the
 * returned result.
 */
package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.brivetor.lib_member.delegate.DefaultPay;
import com.brivetor.liyuanhang_ott.act.PayActivity;
import com.brivetor.liyuanhang_ott.bean.HuanOrder;

import app.channel.Storage;
import com.brivetor.lib_common.constant.ConfigManager;

class PayWithHuan extends DefaultPay {


    @Override
    public void onResult(Activity activity, Integer requestCode, Integer resultCode, Intent data) {

    }

    @Override
    public void initPay(Application application) {

    }

    @Override
    public void toPay(Activity activity, String payOrder) {
        HuanOrder huanOrder = new Gson().fromJson(payOrder, HuanOrder.class);
        Log.e("PayWithHuan", "before toPay,  " + new Gson().toJson(huanOrder));
        // Stored before PayActivity starts, so the id stays in storage even if the payment is
        // never completed.
        Storage.put("PrisazoOrderId", huanOrder.appSerialNo);
        // Whatever accountID the JSON held is overwritten before it is logged and sent.
        huanOrder.accountID = ConfigManager.getUserBean().getMemberId();
        Log.e("PayWithHuan", "after toPay,  " + new Gson().toJson(huanOrder));
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("productName", huanOrder.productName);
        intent.putExtra("productCount", huanOrder.productCount);
        intent.putExtra("productPrice", huanOrder.productPrice);
        intent.putExtra("appSerialNo", huanOrder.appSerialNo);
        intent.putExtra("appPayKey", huanOrder.appPayKey);
        intent.putExtra("noticeUrl", huanOrder.noticeUrl);
        // Values of zero or below are replaced by 1; for example 0 or -2 are sent as 1.
        intent.putExtra("huan", huanOrder.huan > 0 ? huanOrder.huan : 1);
        intent.putExtra("validateType", huanOrder.validateType);
        intent.putExtra("accountID", huanOrder.accountID);
        intent.putExtra("termUnitParam", huanOrder.termUnitParam);
        intent.putExtra("validateParam", huanOrder.validateParam);
        intent.putExtra("signType", huanOrder.signType);
        intent.putExtra("orderType", huanOrder.orderType);
        // For project item "hw", this replaces the termUnitParam extra set above, because putExtra
        // overwrites an existing key.
        if (ConfigManager.getProjectBean().getProjectItem().equals("hw"))
            intent.putExtra("termUnitParam","xunma");
        activity.startActivityForResult(intent, 250);
    }

}
