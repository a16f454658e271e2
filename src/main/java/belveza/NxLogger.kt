/*
 * Forwards info and error messages to a replaceable Logger delegate, wrapping each tag in square
 * brackets; while no delegate is set, every call is dropped.
 */
package belveza

import adapter.Logger

public object NxLogger {
    private const val TAG_PREFIX: String = "BelveZa_"
    const val TAG_TASK_MANAGER: String = "${TAG_PREFIX}TaskManager"
    const val TAG_INIT_TASK: String = "${TAG_PREFIX}InitTask"
    const val TAG_TASK: String = "${TAG_PREFIX}TASK"
    const val TAG_HM_TRANSPORT: String = "${TAG_PREFIX}HmTransportImpl"
    const val TAG_CURL: String = "${TAG_PREFIX}CurlImpl"

    private var delegate: Logger? = null

    fun logInfo(tag: String?, message: String?) {
        // A null tag is still passed on, as "[null]".
        delegate?.i("[$tag]", message)
    }

    fun logError(tag: String?, message: String?, e: Throwable? = null) {
        delegate?.e("[$tag]", message, e)
    }

    fun setDelegate(logger: Logger?) {
        delegate = logger
    }

    fun getDelegate(): Logger? = delegate
}
