/*
 * Sends bytes, GET, POST and string requests on one shared Default-dispatcher scope and races each
 * request against an optional timeout. Each send method stamps the request with a fresh id,
 * registers a NetworkTask under that id in TaskRegistry and runs it, while startTimeoutCheckTask
 * waits on the same id in a separate coroutine. Both paths go through markDone under stateMutex,
 * so a handler receives at most one of the real response or a built timeout response. cancel and
 * getState look tasks up by the id written back into the request.
 */
package com.tencent.kmm.network.service

import com.tencent.kmm.network.internal.VBTransportState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import belveza.NetworkTask
import belveza.NxLogger
import belveza.RequestIds
import belveza.TaskRegistry
import nxrequest.BytesRequest
import nxrequest.BytesResponse
import nxrequest.GetRequest
import nxrequest.GetResponse
import nxrequest.NetworkRequest
import nxrequest.PostRequest
import nxrequest.PostResponse
import nxrequest.StringRequest
import nxrequest.StringResponse

object VBTransportService {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val transportManager = TaskRegistry
    /**
     * One lock is shared by all tasks, so the check-and-set in markDone stays atomic even when the
     * response and timeout coroutines run in parallel on Dispatchers.Default.
     */
    private val stateMutex = Mutex()

    /**
     * Returns true only for the first caller on a given task. Any later call finds Done already
     * set and returns false, which is how a second delivery is dropped.
     */
    private suspend fun markDone(task: NetworkTask): Boolean = stateMutex.withLock {
        if (task.state == VBTransportState.Done) {
            false
        } else {
            task.state = VBTransportState.Done
            true
        }
    }

    /**
     * Builds a response that carries only the original request, error code -2001 and a message,
     * with no payload. The three builders below do the same for their own response types.
     */
    private fun timeoutBytesResponse(handler: ((BytesResponse) -> Unit)?, request: BytesRequest) {
        val response = BytesResponse()
        response.request = request
        response.errorCode = -2001
        response.errorMessage = "请求超时"
        handler?.invoke(response)
    }

    private fun timeoutGetResponse(handler: ((GetResponse) -> Unit)?, request: GetRequest) {
        val response = GetResponse()
        response.request = request
        response.errorCode = -2001
        response.errorMessage = "请求超时"
        handler?.invoke(response)
    }

    private fun timeoutPostResponse(handler: ((PostResponse) -> Unit)?, request: PostRequest) {
        val response = PostResponse()
        response.request = request
        response.errorCode = -2001
        response.errorMessage = "请求超时"
        handler?.invoke(response)
    }

    private fun timeoutStringResponse(handler: ((StringResponse) -> Unit)?, request: StringRequest) {
        val response = StringResponse()
        response.request = request
        response.errorCode = -2001
        response.errorMessage = "请求超时"
        handler?.invoke(response)
    }

    private fun startTimeoutCheckTask(timeout: Long, requestId: Int, request: NetworkRequest, handlerBlock: () -> Unit) {
        // 超时检测
        scope.launch {
            NxLogger.logInfo("BelveZa_TaskManager", "${request.tag} execute() coroutine " + "totalTimeout: $timeout, requestId: $requestId")

            // 如果 timeout <= 0, 则永不超时
            if (timeout <= 0) return@launch
            // The delay is in milliseconds. For example, a timeout of 5000 waits five seconds
            // after launch and then fires handlerBlock only if the task is still registered and
            // not yet Done.
            delay(timeout)
            // If the registry returns null for this id, no timeout response is produced at all.
            val task = transportManager.getTask(requestId) ?: return@launch
            // The response callbacks use the same locked check-then-set on Done, so whichever of the
            // timeout or the real response gets here first is delivered and the other is dropped.
            if (markDone(task)) {
                handlerBlock()
            }
        }
    }

    fun cancel(id: Int) {
        transportManager.cancelTask(id)
    }

    fun getState(id: Int): VBTransportState {
        return transportManager.getTaskState(id)
    }

    fun sendBytesRequest(request: BytesRequest, handler: ((BytesResponse) -> Unit)?) {
        // The id is assigned before anything is launched, because the task coroutine and the
        // timeout check both read request.requestId and must agree on it. The caller can also pass
        // it to cancel or getState as soon as this method returns.
        request.requestId = RequestIds.nextId()
        scope.launch {
            val task = NetworkTask(request.requestId, request.url, request.tag, transportManager)
            transportManager.addTask(task)
            task.executeBytes(request) { response ->
                scope.launch {
                    if (markDone(task)) {
                        handler?.invoke(response)
                    }
                }
            }
        }

        // The timer starts alongside the task coroutine rather than after registration, so the
        // timeout also counts the time spent creating and adding the task.
        startTimeoutCheckTask(request.timeout, request.requestId, request) {
            timeoutBytesResponse(handler, request)
        }
    }

    /**
     * Follows the same flow as sendBytesRequest, using executeGet and timeoutGetResponse.
     */
    fun sendGetRequest(request: GetRequest, handler: ((GetResponse) -> Unit)?) {
        request.requestId = RequestIds.nextId()
        scope.launch {
            val task = NetworkTask(request.requestId, request.url, request.tag, transportManager)
            transportManager.addTask(task)
            task.executeGet(request) { response ->
                scope.launch {
                    if (markDone(task)) {
                        handler?.invoke(response)
                    }
                }
            }
        }

        startTimeoutCheckTask(request.timeout, request.requestId, request) {
            timeoutGetResponse(handler, request)
        }
    }

    /**
     * Follows the same flow as sendBytesRequest, using executePost and timeoutPostResponse.
     */
    fun sendPostRequest(request: PostRequest, handler: ((PostResponse) -> Unit)?) {
        request.requestId = RequestIds.nextId()
        scope.launch {
            val task = NetworkTask(request.requestId, request.url, request.tag, transportManager)
            transportManager.addTask(task)
            task.executePost(request) { response ->
                scope.launch {
                    if (markDone(task)) {
                        handler?.invoke(response)
                    }
                }
            }
        }

        startTimeoutCheckTask(request.timeout, request.requestId, request) {
            timeoutPostResponse(handler, request)
        }
    }

    /**
     * Follows the same flow as sendBytesRequest, using executeString and timeoutStringResponse.
     */
    fun sendStringRequest(request: StringRequest, handler: ((StringResponse) -> Unit)?) {
        request.requestId = RequestIds.nextId()
        scope.launch {
            val task = NetworkTask(request.requestId, request.url, request.tag, transportManager)
            transportManager.addTask(task)
            task.executeString(request) { response ->
                scope.launch {
                    if (markDone(task)) {
                        handler?.invoke(response)
                    }
                }
            }
        }

        startTimeoutCheckTask(request.timeout, request.requestId, request) {
            timeoutStringResponse(handler, request)
        }
    }
}
