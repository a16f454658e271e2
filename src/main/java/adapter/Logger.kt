package adapter

/**
 * Log output that NxLogger hands its messages to.
 */
interface Logger {
    fun i(tag: String, message: String?)

    fun e(tag: String, message: String?, e: Throwable?)
}
