/*
 * Shared log tag, a debug-logging switch, and a check that throws IllegalStateException when its
 * condition returns true.
 */
package app.log

object LogConfig {
    const val tag = "knoi"

    @Volatile
    var isEnabled = true

    fun requireFalse(
        message: String,
        condition: () -> Boolean
    ) {
        check(!condition.invoke(), { message.toString() })
    }
}
