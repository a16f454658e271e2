/*
 * Picks a coupon to show in CouponDownDialog and fetches the user's coupons when none is cached.
 * The companion keeps the last successful coupon-list reply in cachedResponse, which every caller
 * shares. With no usable cached coupon and fetching allowed, it posts a request for type 1
 * coupons, caches the reply and calls itself once more with fetching off. A failed request or a
 * second miss ends in callback.onCancel.
 */
package com.brivetor.utils

import android.util.Log
import androidx.fragment.app.FragmentManager
import com.prisazo.service.business.dialog.CouponDownDialog
import com.google.gson.Gson
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common.bean.Coupon
import com.brivetor.lib_common.bean.CouponListResponse
import com.brivetor.lib_common.bean.req.MyCouponRequest
import app.common.ApiEndpoints

class CouponDownManager {
    companion object {
        val tag = "CouponDownManager"
        /**
         * This is written only by a successful fetch and is never cleared here, so later calls
         * reuse it until its coupons expire.
         */
        var cachedResponse: CouponListResponse? = null

        fun showCouponDialog(
            fragmentManager: FragmentManager,
            isVip: Boolean,
            callback: CouponDownDialog.CouponDownListener,
            showDialog: Boolean
        ) {
            // Passing fetchIfMissing as true allows one network request when the cache holds no
            // usable coupon.
            showCouponDialogOrFetch(fragmentManager, isVip, callback, showDialog, true)
        }

        fun showCouponDialogOrFetch(
            fragmentManager: FragmentManager,
            isVip: Boolean,
            callback: CouponDownDialog.CouponDownListener,
            showDialog: Boolean,
            fetchIfMissing: Boolean
        ) {
            val topCoupon = getHighestPriorityCoupon()
            if (topCoupon != null) {
                LogUtils2.debugWithTag(tag, "showDialogok")
                CouponDownDialog.show(
                    fragmentManager,
                    topCoupon.expireDate,
                    topCoupon.price.toLong(),
                    (topCoupon.overPrice / 100).toString(),
                    callback,
                    isVip,
                    showDialog
                )
                return
            }

            if (fetchIfMissing) {
                val myCouponRequest = MyCouponRequest().apply {
                    types = intArrayOf(1)
                }
                HttpClient.postJson(
                    ApiEndpoints.couponUserUrl,
                    myCouponRequest,
                    object : BeanCallback<CouponListResponse>(CouponListResponse::class.java) {
                        override fun onSuccess(bean: CouponListResponse) {
                            Log.e(tag, Gson().toJson(bean))
                            cachedResponse = bean
                            // Retrying with fetchIfMissing false means a reply with no unexpired
                            // coupon ends in onCancel, not another request.
                            showCouponDialogOrFetch(fragmentManager, isVip, callback, showDialog, false)
                        }

                        override fun onError(e: Exception) {
                            super.onError(e)
                            Log.e(tag, "onError" + e.message)
                            // A failed request still settles the listener through onCancel.
                            callback.onCancel()
                        }
                    }
                )
            } else {
                // 不满足弹窗条件且不再请求，直接取消回调
                callback.onCancel()
            }
        }

        fun canShowDialog(showDialog: Boolean, isVip: Boolean): Boolean {
            return CouponDownDialog.canShow(showDialog, isVip)
        }

        private fun getHighestPriorityCoupon(): Coupon? {
            if (cachedResponse?.list.isNullOrEmpty()) return null
            val now = System.currentTimeMillis()
            // This keeps coupons whose expireDate is after now and takes the one that expires
            // soonest, with the higher price winning ties. For example, two coupons with the same
            // expireDate priced 10 and 20 give the one priced 20.
            return cachedResponse!!.list
                .filter { it.expireDate > now }
                .sortedWith(compareBy({ it.expireDate }, { -it.price }))
                .firstOrNull()
        }
    }
}
