/*
 * Shows a QR code for a single album order passed in as JSON, fills in price and album details
 * from two chained requests, and polls the order status until payment is confirmed. onCreate
 * parses the "pay_order" extra and creates a one-thread scheduler. It then calls onStop2 to draw
 * the QR code, onStart2 to start polling and loadPriceInfo to fetch prices. The album list is
 * requested only after a non-null price reply. Each poll hands its reply to PayStatusCallback,
 * which closes this screen once paid, and onDestroy shuts this screen's scheduler down.
 */
package com.brivetor.liyuanhang_ott.act

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dr.iptv.msg.req.album.AlbumSinglePayReq
import com.dr.iptv.msg.req.list.ListRequest
import com.dr.iptv.msg.res.album.AlbumSinglePayResp
import com.dr.iptv.msg.res.list.ListResponse
import com.dr.iptv.msg.vo.ListDetailVo
import com.dr.iptv.util.PageBean
import com.google.gson.Gson
import app.listener.Callback2
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.bean.vo.ImgJson
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.liyuanhang_ott.R
import com.brivetor.liyuanhang_ott.bean.PrisazoOrder
import com.brivetor.liyuanhang_ott.bean.req.OrderId
import com.brivetor.liyuanhang_ott.bean.resp.PayOrderStatus
import com.brivetor.liyuanhang_ott.databinding.ActivityPrisazoQrBinding
import com.brivetor.process.constant.CommonHost
import com.brivetor.utils.LogUtils2
import com.brivetor.utils.ToastUtils
import app.common.ApiEndpoints
import java.net.URLEncoder
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class PrisaZoPayActivity : BaseActivity(), Callback2 {
    var order: PrisazoOrder? = null
    var binding: ActivityPrisazoQrBinding? = null
    private var myExecutor: ScheduledExecutorService? = null
    // URL-encodes the value as GBK; returns null if encoding fails
    private fun encodeUrlParam(value: String?): String? {
        var value = value
        // Null and empty values are returned unchanged, without encoding.
        if(!TextUtils.isEmpty(value)) {
            try {
                value = URLEncoder.encode(value, "gbk")
            } catch (e: Exception) {
                e.printStackTrace()
                value = null
            }
        }
        return value
    }

    private fun loadAlbumList() {
        // A missing albumCode is sent as an empty string; this request is issued only from the
        // price reply's success path.
        HttpClient.postJson(ApiEndpoints.listDetailUrl, ListRequest(order?.albumCode ?: ""), object : BeanCallback<ListResponse>(ListResponse::class.java) {
            override fun onSuccess(listResponse: ListResponse?) {
                if (listResponse == null) {
                    return
                }
                val pageBean: PageBean<ListDetailVo>? = listResponse.getPb()
                val dataList: List<ListDetailVo>? = pageBean?.getDataList()
                if (dataList == null) {
                    return
                }
                // The number shown is the size of the returned page's data list, so a page of 12
                // items shows 12 in the format_album_num text.
                binding?.tvNumber?.setText(String.format(getString(R.string.format_album_num, dataList.size.toString())))
                binding?.tvName?.setText(listResponse.getList().getName())
                val imgJson: ImgJson? = listResponse.getList()?.getImgjs()
                GlideUtils.loadImageForOrientation(imgJson?.wh34, binding?.ivImage, false)
                val reward: String? = listResponse.getList().getReward()
                // The reward is shown only when it is non-empty and not the literal text "null";
                // otherwise tvReward keeps its layout visibility.
                if (!reward.isNullOrEmpty() && "null" != listResponse.getList().getReward()) {
                    binding?.tvReward?.setText(listResponse.getList().getReward())
                    binding?.tvReward?.setVisibility(View.VISIBLE)
                }
            }
        })
    }

    private fun loadPriceInfo() {
        HttpClient.postJson(ApiEndpoints.resProInfoUrl, AlbumSinglePayReq(order?.albumCode ?: "", 4), object : BeanCallback<AlbumSinglePayResp>(AlbumSinglePayResp::class.java) {
            override fun onSuccess(albumSinglePayResp: AlbumSinglePayResp?) {
                if (albumSinglePayResp != null) {
                    // Price, original price, tips and expiry all come from one reply; tips and
                    // expiry keep their layout text when the reply leaves them empty.
                    binding?.tvPrice?.setText(String.format(getString(R.string.format_price), albumSinglePayResp.price))
                    binding?.tvPrice2?.setText(String.format(getString(R.string.format_scan_pay), albumSinglePayResp.price))
                    binding?.tvOriPrice?.setText(String.format(getString(R.string.format_ori_price), albumSinglePayResp.priceSrc))
                    // No discount: hide the original price
                    if (albumSinglePayResp.price == albumSinglePayResp.priceSrc) {
                        binding?.tvOriPrice?.setVisibility(View.GONE)
                    }
                    if (!albumSinglePayResp.tips.isNullOrEmpty()) {
                        binding?.tvTips?.setText(albumSinglePayResp.tips)
                    }
                    if (!albumSinglePayResp.expDate.isNullOrEmpty()) {
                        binding?.tvDate?.setText(String.format(getString(R.string.format_expire_date, albumSinglePayResp.expDate)))
                    }
                    // Chains the album request after the price reply, so a null price reply leaves
                    // both the price and album views unfilled.
                    refreshAlbumList(this@PrisaZoPayActivity)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrisazoQrBinding.inflate(this.getLayoutInflater())
        setContentView(binding?.getRoot())
        // The shared field must be set before onStart2 runs below, because onStart2 reads it and
        // returns without polling when it is null.
        executor = Executors.newScheduledThreadPool(1)
        myExecutor = executor
        val payOrder: String? = getIntent().getStringExtra("pay_order")
        Log.e(this.tag, "payOrder " + payOrder)
        if (payOrder != null) {
            // Without the extra, order stays null, so onStop2 closes the screen and every poll
            // returns early.
            this.order = Gson().fromJson(payOrder, PrisazoOrder::class.java)
        }
        // setFlags replaces all paint flags, anti-aliasing included, so the next line turns
        // anti-aliasing back on after the strike-through is set.
        binding?.tvOriPrice?.getPaint()?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        binding?.tvOriPrice?.getPaint()?.setAntiAlias(true)
        // The QR code is drawn first, then polling starts. When the order id is missing, onStop2
        // shows pay_error and calls finish, yet onStart2 still schedules polling, which runs until
        // onDestroy shuts the scheduler down.
        this.onStop2()
        this.onStart2()
        this.loadPriceInfo()
    }

    override fun onDestroy() {
        myExecutor?.shutdown()
        // Clears the shared field only while it still holds this screen's scheduler, so a newer
        // screen's scheduler is not lost.
        if (executor === myExecutor) {
            executor = null
        }
        super.onDestroy()
    }

    // Polls the order status every 5 seconds
    override fun onStart2() {
        if (executor == null) {
            return
        }
        // The first run comes 5000 ms after scheduling, then one every 5000 ms on the scheduler's
        // single thread. Shutting down the scheduler in onDestroy stops any further periodic runs.
        executor!!.scheduleAtFixedRate(Runnable { pollPayStatus(this@PrisaZoPayActivity) }, 5000, 5000, TimeUnit.MILLISECONDS)
    }

    // Shows the payment QR code, or closes the screen when there is no order id
    override fun onStop2() {
        if (TextUtils.isEmpty(order?.drOrderId)) {
            ToastUtils.showToastWithDuration(this, getString(R.string.pay_error), Toast.LENGTH_LONG)
            finish()
            return
        }
        // The QR encodes the UBP /qr link for drOrderId. That link is GBK-encoded and passed as
        // the content of a 411x411 getQr image request, and the loaded drawable is set on
        // ivQrCode.
        val ubpOrder: String = CommonHost.HOST_UBP + "/qr?o=" + order?.drOrderId
        val url: String = CommonHost.HOST_UBP + "/getQr?width=411&height=411&content=" + encodeUrlParam(ubpOrder)
        LogUtils2.errorWithTag(this.tag, "qrCode " + url)
        Glide.with(this).load(url).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(drawable: Drawable, glideAnimation: Transition<in Drawable>?) {
                binding?.ivQrCode?.setImageDrawable(drawable)
            }
        })
    }

    companion object {
        /**
         * Held in the companion object, so a later onCreate replaces the executor any other
         * instance created; each screen shuts down its own one (myExecutor) at onDestroy.
         */
        private var executor: ScheduledExecutorService? = null
        /**
         * Lets PayStatusCallback log under this screen's tag.
         */
        fun getLogTag(activity: PrisaZoPayActivity): String {
            return activity.tag
        }

        private fun pollPayStatus(activity: PrisaZoPayActivity) {
            // Runs on the scheduler thread. Each poll posts the order id with a new
            // PayStatusCallback, and an order that was never parsed skips the request.
            val order = activity.order ?: return
            HttpClient.postJson(ApiEndpoints.ottOrderUrl, OrderId(order.drOrderId), PayStatusCallback(activity, PayOrderStatus::class.java))
        }

        private fun refreshAlbumList(activity: PrisaZoPayActivity) {
            activity.loadAlbumList()
        }
    }
}
