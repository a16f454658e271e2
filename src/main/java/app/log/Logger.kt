/*
 * Sends messages to Android's Log under LogConfig's tag; only debug output obeys
 * LogConfig.isEnabled, and the other levels always log.
 */
package app.log

import android.util.Log

object Logger {
    fun debug(message: String) {
        if(LogConfig.isEnabled) Log.d(LogConfig.tag, message)
    }

    fun info(message: String) {
        Log.i(LogConfig.tag, message)
    }

    fun warn(message: String) {
        Log.w(LogConfig.tag, message)
    }

    fun error(message: String) {
        Log.e(LogConfig.tag, message)
    }
}
