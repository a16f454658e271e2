/*
 * Keeps one shared manager that turns push notifications for a device into a union-sync request,
 * and hands a successful reply to every registered listener. subscribe() puts a devUid header and
 * a subscription on the shared StompManager, then connects. Each message on the device's queue
 * posts a UserUnionSynReq built from the current user's uid. BindInfoCallback checks the reply and
 * passes it to each listener in the map. Listeners are registered and removed by subscription id,
 * and the map outlives subscribe() and disconnect() until clearListeners() empties it.
 */
package com.brivetor.lib_member

import android.util.Log
import com.prisazo.base.websocket.StompManager
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common.bean.req.UserUnionSynReq
import com.brivetor.lib_common.bean.response.UserUnionSynRes
import com.brivetor.process.constant.ConstantCode
import app.common.ApiEndpoints
import com.brivetor.lib_common.constant.ConfigManager
import java.util.HashMap
import java.util.UUID

class BindInfoManager {

    companion object {
        const val BIND_INFO_CHANGE = "bind_info_change"
        @Volatile
        private var instance: BindInfoManager? = null
        fun getInstance(): BindInfoManager? {
            if (instance == null) {
                synchronized(BindInfoManager::class.java) {
                    if (instance == null) {
                        instance = BindInfoManager()
                    }
                }
            }
            return instance
        }

    }
    /**
     * A second addListener with the same subscription id replaces the earlier listener rather than
     * adding another.
     */
    private val listeners: HashMap<String?, BindInfoListener?> = HashMap()

    fun addListener(subscriptionId: String?, listener: BindInfoListener?) {
        listeners[subscriptionId] = listener
    }

    fun removeListener(subscriptionId: String?) {
        listeners.remove(subscriptionId)
    }
    interface BindInfoListener {
        fun onBindInfoChanged(response: UserUnionSynRes?)
    }
    fun subscribe(devUid: String) {
        Log.e("TAG", "subscribeBindInfoChange: "+ConfigManager.getUserBean().uid )
        val stompManager = StompManager.getInstance()
        // The header and subscription are set on the shared StompManager before connect() below,
        // so they are in place when the connection opens.
        stompManager.addHeader("devUid", devUid)
            .subscribe("/user/" + devUid + "/queue/notification") { message: String? ->
                Log.e("TAG", "subscribeBindInfoChange message: $message")
                // The message body is only logged; any notification just triggers a fresh sync
                // request.
                val response = UserUnionSynReq()
                // A random UUID with its four hyphens removed, giving 32 hex characters per
                // request.
                response.streamNo = UUID.randomUUID().toString().replace("-", "")
                var uid: String? = ConfigManager.getUserBean().uid
                response.uid = uid?.toLongOrNull()!!
                HttpClient.postJson(
                    ApiEndpoints.unionSynUrl, response, BindInfoCallback(
                        UserUnionSynRes::class.java
                    )
                )
            }
        stompManager.connect()
    }

    inner class BindInfoCallback(cls: Class<UserUnionSynRes>) : BeanCallback<UserUnionSynRes>(cls) {
        override fun onError(ex: Exception?) {
            super.onError(ex)
        }

        override fun onSuccess(response: UserUnionSynRes?) {
            // Listeners are notified only when the reply is non-null and carries code_success;
            // failures go no further than the base onError.
            if (response != null
                && response.code == ConstantCode.code_success && !listeners.isEmpty()
            ) {
                for (listener in listeners.values) {
                    listener?.onBindInfoChanged(response)
                }
            }
        }
    }

    fun disconnect(){
        StompManager.getInstance().disconnect()
    }
    fun clearListeners() {
        listeners.clear()
    }
}
