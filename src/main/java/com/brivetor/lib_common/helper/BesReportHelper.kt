/*
 * Sends app exit, logout, payment, search and tab-selection events to logging, the auth SDK and
 * tracking. Each method returns early on pads or tablets, then checks login state through
 * MemberDelegate2 before logging or reporting. The payment reports pick the member id from a
 * stored JSON login record, using its sessionId when present and the configured user's memberId
 * otherwise. One shared instance is created lazily and used by callers.
 */
package com.brivetor.lib_common.helper

import app.auth.SdkManager
import app.channel.Storage
import com.brivetor.lib_common.constant.ConfigManager
import app.model2.ApiResult
import app.tracking.Tracking2
import com.prisazo.core.utils.DeviceIdUtils
import com.google.gson.Gson
import com.brivetor.lib_member.delegate.MemberDelegate2
import com.brivetor.utils.LogUtils2
import kotlin.LazyThreadSafetyMode

class BesReportHelper {
    val TAG = BesReportHelper::class.java.simpleName

    companion object {

        /**
         * SYNCHRONIZED makes threads racing on first access share one helper instead of each
         * building their own.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BesReportHelper()
        }
    }

    fun reportAppExit() {
        if (DeviceIdUtils.isPadOrTablet()) {
            return
        }
        // Guests are excluded only here, while the other reports check isLoggedIn alone; appExit
        // is written to the log and not passed to the SDK.
        if (MemberDelegate2.getInstance().isLoggedIn && !MemberDelegate2.getInstance().isGuest) {
            LogUtils2.errorWithTag(TAG, "appExit")
        }
    }

    fun reportLogout() {
        if (DeviceIdUtils.isPadOrTablet()) {
            return
        }
        if (MemberDelegate2.getInstance().isLoggedIn) {
            LogUtils2.errorWithTag(TAG, "logout")
            // SDK logout runs only while a member is logged in, so a second call after logout does
            // nothing.
            SdkManager.logout()
        }
    }


    /**
     * pay
     */
    fun reportPayStart(pName: String, price: String, orderID: String, pType: String, payType: String, pCode: String) {
        if (DeviceIdUtils.isPadOrTablet()) {
            return
        }
        val loginJson = Storage.getString("login_Bes_TV", "")
        // If nothing is stored, Gson gives null for the empty default, and the configured memberId
        // stays in use.
        val loginInfo = Gson().fromJson(loginJson, ApiResult::class.java)
        var memberId = ConfigManager.getUserBean().memberId
        // prefer the id from the saved login info when it has one
        if (loginInfo != null) {
            if (!loginInfo.sessionId.isNullOrEmpty()) {
                // For example, a config memberId of "m1" and a stored sessionId of "s9" report
                // "s9", while a null or empty sessionId keeps "m1".
                memberId = loginInfo.sessionId
            }
        }
        // The id is resolved before this check, but nothing is logged or sent unless a member is
        // logged in.
        if (MemberDelegate2.getInstance().isLoggedIn) {
            LogUtils2.errorWithTag(TAG, "payStart payUserId:$memberId pName: $pName price: $price orderID: $orderID pType: $pType payType $payType  pCode$pCode")
            SdkManager.reportPayStart(memberId, pName, price, orderID, pType, payType, pCode)
        }
    }

    //支付结果
    fun reportPayEnd(pName: String, price: String, orderID: String, pType: String, payType: String, pStatus: String, pCode: String) {
        if (DeviceIdUtils.isPadOrTablet()) {
            return
        }
        val loginJson = Storage.getString("login_Bes_TV", "")
        val loginInfo = Gson().fromJson(loginJson, ApiResult::class.java)
        var memberId = ConfigManager.getUserBean().memberId
        // prefer the id from the saved login info when it has one
        if (loginInfo != null) {
            if (!loginInfo.sessionId.isNullOrEmpty()) {
                memberId = loginInfo.sessionId
            }
        }
        if (MemberDelegate2.getInstance().isLoggedIn) {
            LogUtils2.errorWithTag(TAG, "payEnd payUserId:$memberId  pName: $pName price: $price orderID: $orderID pType: $pType payType: $payType  pStatus:$pStatus pCode:$pCode")
            // Same arguments as the start report, with pStatus placed before pCode.
            SdkManager.reportPayEnd(memberId, pName, price, orderID, pType, payType, pStatus, pCode)
        }
    }

    /**
     * play
     */
    fun reportPlaySearch(keyword: String?) {
        if (DeviceIdUtils.isPadOrTablet()) {
            return
        }
        if (MemberDelegate2.getInstance().isLoggedIn) {
            LogUtils2.errorWithTag(TAG, "playSearch $keyword")
            // A null keyword or channel name is logged and passed to tracking as it is.
            Tracking2.trackSearch(keyword)
        }
    }

    fun reportSelectTab(channelName: String?) {
        if (DeviceIdUtils.isPadOrTablet()) {
            return
        }
        if (MemberDelegate2.getInstance().isLoggedIn) {
            LogUtils2.errorWithTag(TAG, "selectTab $channelName")
            Tracking2.trackTabSelect(channelName)
        }
    }
}
