/*
 * Declares the calls a platform implements to carry network requests. Each send method takes one
 * request type and answers through a callback with a response that may be null. onStateChanged
 * reports a new state as an integer.
 */
package com.tencent.kmm.network.internal.platform

import nxrequest.BytesRequest
import nxrequest.BytesResponse
import nxrequest.GetRequest
import nxrequest.GetResponse
import nxrequest.PostRequest
import nxrequest.PostResponse
import nxrequest.StringRequest
import nxrequest.StringResponse

/**
 * 平台网络传输接口
 */
interface PlatformNetworkBridge {


    fun sendRequest(
        req: StringRequest,
        respCallback: (StringResponse?) -> Unit)

    fun sendStream(
        req: PostRequest,
        respCallback: (PostResponse?) -> Unit)

    fun sendDownload(req: GetRequest, callback: (GetResponse?) -> Unit)

    fun sendCancelable(
        req: BytesRequest,
        callback: (BytesResponse?) -> Unit)

    fun onStateChanged(newState: Int)
}
