/*
 * Shows a payment QR code for an order passed in as JSON, polls the order status until it is paid,
 * and reports the start and end of the payment. onCreate parses the "pay_order" extra, calls
 * onStop2 to draw the QR code and price, then calls onStart2 to start polling on a scheduled
 * executor. Each poll posts the order id, and PayStatusCallback handles the reply. When the status
 * is paid, the callback sets paid, reports success, broadcasts the result and closes this screen
 * and any tracked WebviewActivity. onDestroy reports failure unless paid was set, and shuts down
 * the screen's executor.
 */
package com.brivetor.liyuanhang_ott.act

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.Toast
import app.common.ApiEndpoints
import app.listener.Callback2
import com.google.gson.Gson
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.application.ActivityListManager
import com.brivetor.lib_common.application.AppCommon
import com.brivetor.lib_common.helper.BesReportHelper
import com.brivetor.lib_member.act.WebviewActivity
import com.brivetor.liyuanhang_ott.R
import com.brivetor.liyuanhang_ott.bean.BesTvOrder
import com.brivetor.liyuanhang_ott.bean.req.OrderId
import com.brivetor.liyuanhang_ott.bean.resp.PayOrderStatus
import com.brivetor.liyuanhang_ott.databinding.ActivityBestvQrBinding
import com.brivetor.utils.ToastUtils
import com.brivetor.utils.QrCodeGenerator
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class BesTvPayActivity : BaseActivity(), Callback2 {

    companion object{
        /**
         * Kept in the companion, so one executor is shared by all instances; onCreate replaces it,
         * and onDestroy shuts down the screen's own one and clears the field if it still holds it.
         */
        private var executor: ScheduledExecutorService? = null
        /**
         * Takes the activity as a parameter because the companion has no instance. It does nothing
         * when no order was parsed, and otherwise posts drOrderId to the order endpoint with the
         * reply going to PayStatusCallback.
         */
        private fun queryPayStatus(activity: BesTvPayActivity) {
            val order = activity.order
            if (order == null) return

            HttpClient.postJson(
                ApiEndpoints.ottOrderUrl,
                OrderId(order.drOrderId),
                PayStatusCallback(
                    activity,
                    PayOrderStatus::class.java
                )
            )
        }
    }

    var binding : ActivityBestvQrBinding? = null
    private var myExecutor: ScheduledExecutorService? = null
    var order:BesTvOrder? = null
    var paid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding  = ActivityBestvQrBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // A one-thread scheduler for each screen; myExecutor keeps this screen's own reference in
        // case a later instance overwrites the companion field.
        executor = Executors.newScheduledThreadPool(1)
        myExecutor = executor
        // A missing extra leaves order null, which onStop2 treats like an empty QR URL.
        val payOrder = intent.getStringExtra("pay_order")
        Log.e(tag, "payOrder $payOrder")
        if (payOrder!=null) {
            order = Gson().fromJson(payOrder,BesTvOrder::class.java)
        }
        //初次加载数据：刷新页面
        onStop2()
        // 启动查询支付状态
        onStart2()

    }

    override fun onStart2() {
        executor?.let {
            // The first status query runs 5 seconds after start, then one runs every 5 seconds
            // until the executor is shut down.
            it.scheduleAtFixedRate({ queryPayStatus(this) }, 5000, 5000, TimeUnit.MILLISECONDS)
        }
    }

    override fun onStop2() {
        // TextUtils.isEmpty is true for a null order as well as for an empty qrUrl, so both cases
        // show pay_error and close the screen before anything is drawn or reported.
        if (TextUtils.isEmpty(order?.qrUrl)) {
            ToastUtils.showToastWithDuration(
                this, getString(R.string.pay_error),
                Toast.LENGTH_LONG
            )
            finish()
            return
        }
        order?.let { safeOrder ->
            binding?.ivQrCode?.setImageBitmap(
                QrCodeGenerator.createQrCode(
                    safeOrder.qrUrl,
                    800,
                    800,
                    "UTF-8", "H",
                    "1",
                    Color.BLACK,
                    Color.WHITE
                )
            )

            val price =
                String.format(getString(R.string.pay_price), safeOrder.price.toDouble().toString())
            val ss = SpannableString(price)
            val colorSpan = ForegroundColorSpan(0xFFFF0000.toInt())
            // Colors the text red from index 5 up to, but not including, the final character.
            ss.setSpan(colorSpan, 5, ss.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.tvPrice?.text = ss
            // Payment start is reported on every successful render.
            BesReportHelper.instance.reportPayStart(
                safeOrder.pName, safeOrder.price, safeOrder.drOrderId, safeOrder.pType,
                safeOrder.payType, safeOrder.pCode
            )

        }
    }

    override fun onDestroy() {
        // paid is set only by PayStatusCallback, so any exit before a status of "1" arrives is
        // reported as pay_failed.
        if (!paid) order?.let {
            BesReportHelper.instance.reportPayEnd(
                it.pName, it.price, it.drOrderId, it.pType,
                it.payType, "pay_failed", it.pCode
            )
        }
        myExecutor?.shutdown()
        // The companion field is cleared only if it still points at this screen's executor, so a
        // newer instance's executor is left running.
        if (executor === myExecutor) executor = null
        super.onDestroy()
    }

    class PayStatusCallback(
        private val activity: BesTvPayActivity,
        cls: Class<PayOrderStatus>
    ) :
        BeanCallback<PayOrderStatus>(
            cls
        ) {
        override fun onSuccess(payOrderStatus: PayOrderStatus) {
            Log.e(activity.tag, "payOrderStatus" + Gson().toJson(payOrderStatus))
            // Only status "1" counts as paid; any other reply is ignored and polling continues.
            if ("1" == payOrderStatus.status) {
                ToastUtils.showToastWithDuration(
                    activity, "支付成功",
                    Toast.LENGTH_LONG
                )
                // Set before finish() so that onDestroy skips the pay_failed report.
                activity.paid = true;
                activity.order?.let {
                    BesReportHelper.instance.reportPayEnd(
                        it.pName, it.price, it.drOrderId, it.pType,
                        it.payType, "pay_success", it.pCode
                    )
                }
                AppCommon.getInstance().sendPayBroadcast(true)
                activity.finish()
                // Any WebviewActivity still tracked by ActivityListManager is closed along with
                // this screen.
                var webActivity = ActivityListManager.getInstance()
                    .getActivity(WebviewActivity::class.java)
                if (webActivity != null) {
                    webActivity.finish()
                }
            }
        }
    }
}
