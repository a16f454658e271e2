/*
 * Handles each reply to the order-status poll that PrisaZoPayActivity posts every 5 seconds. Only
 * status "1" counts as paid; any other status does nothing, so polling goes on until a later reply
 * reports payment or the screen is destroyed.
 */
package com.brivetor.liyuanhang_ott.act

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.brivetor.http.net.BeanCallback
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.application.ActivityListManager
import com.brivetor.lib_common.application.AppCommon
import com.brivetor.lib_member.act.WebviewActivity
import com.brivetor.liyuanhang_ott.bean.resp.PayOrderStatus
import com.brivetor.utils.ToastUtils

// Once the order is paid, closes the pay screen and the web view that opened it
internal class PayStatusCallback(private val activity: PrisaZoPayActivity, docClass: Class<PayOrderStatus>) : BeanCallback<PayOrderStatus>(docClass) {
    override fun onSuccess(payOrderStatus: PayOrderStatus) {
        Log.e(PrisaZoPayActivity.getLogTag(activity), "payOrderStatus" + Gson().toJson(payOrderStatus))
        val baseActivity: BaseActivity = activity
        // The status is compared as the string "1", so a null status or any other value is treated
        // as not paid yet.
        if ("1" == payOrderStatus.status) {
            ToastUtils.showToastWithDuration(baseActivity, "支付成功", Toast.LENGTH_LONG)
            AppCommon.getInstance().sendPayBroadcast(true)
            // Finishing the pay screen leads to its onDestroy, which shuts down the polling
            // scheduler and stops further status requests.
            baseActivity.finish()
            // ActivityListManager returns null when no WebviewActivity is tracked, and then only
            // the pay screen closes.
            val activity1: Activity? = ActivityListManager.getInstance().getActivity(WebviewActivity::class.java)
            if (activity1 != null) {
                activity1.finish()
            }
        }
    }
}
