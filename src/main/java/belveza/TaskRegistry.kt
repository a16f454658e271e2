/*
 * Keeps network tasks in a map keyed by request id so that they can be looked up, queried for
 * state or cancelled, and logs each add, cancel and removal.
 */
package belveza

import com.tencent.kmm.network.internal.VBTransportState

public object TaskRegistry {
    private val tasks = mutableMapOf<Int, NetworkTask>()

    private fun log(message: String) {
        NxLogger.logInfo(NxLogger.TAG_HM_TRANSPORT, message)
    }

    fun cancelTask(requestId: Int) {
        // For an unknown id, cancel is skipped, but the message is still logged and removal still
        // runs.
        tasks[requestId]?.cancel()
        log("requestId:$requestId is cancelled!")
        removeTask(requestId)
    }

    fun getTaskState(requestId: Int): VBTransportState {
        return if (tasks.containsKey(requestId)) {
            tasks[requestId]?.getState() ?: VBTransportState.Unknown
        } else {
            log("requestId:$requestId don't exist！")
            VBTransportState.Unknown
        }
    }

    fun getTask(requestId: Int): NetworkTask? {
        return tasks[requestId]
    }

    fun addTask(task: NetworkTask) {
        log("${task.getTaskName()} onTaskBegin() requestId :${task.getRequestId()}")
        // A task with an id already in the map replaces the earlier entry without cancelling it.
        tasks[task.getRequestId()] = task
    }

    fun removeTask(requestId: Int) {
        tasks.remove(requestId)
        log("requestId:$requestId is removed!")
    }
}
