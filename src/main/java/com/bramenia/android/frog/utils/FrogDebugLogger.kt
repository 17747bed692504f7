package com.bramenia.android.frog.utils

import android.util.Log
import com.bramenia.android.frog.model.FrogData
import unnamed.LogSink

/**
 * The Frog SDK's own log: errors, warnings and infos go to logger (and listener); debug lines go
 * to logcat while debugEnabled; with verboseEnabled each line carries its payload too.
 */
object FrogDebugLogger {
    @JvmField
    var debugEnabled = false

    @JvmField
    var verboseEnabled = false

    @JvmField
    var listener: ((String) -> Unit)? = null

    @JvmField
    var logger: LogSink? = null

    /** What a line may carry besides its message. */
    class Detail {
        var cause: Throwable? = null
        var payload: Any? = null

        fun frogData(data: FrogData) {
            payload = data
        }
    }

    @JvmStatic
    fun error(message: String, detail: (Detail.() -> Unit)? = null) {
        val text = format(message, detail)
        logger?.logError(text)
        listener?.invoke(text)
    }

    @JvmStatic
    fun log(message: String, detail: (Detail.() -> Unit)? = null) {
        val text = format(message, detail)
        logger?.logWarn(text)
        listener?.invoke(text)
    }

    @JvmStatic
    fun info(message: String, detail: (Detail.() -> Unit)? = null) {
        val text = format(message, detail)
        logger?.logInfo(text)
        listener?.invoke(text)
    }

    @JvmStatic
    fun d(message: String, detail: (Detail.() -> Unit)?) {
        if (debugEnabled) {
            Log.d("FrogSDK", format(message, detail))
        }
    }

    private fun format(message: String, detail: (Detail.() -> Unit)?): String {
        val info = Detail().also { detail?.invoke(it) }
        val cause = info.cause?.let { ": $it" }.orEmpty()
        val payload = if (verboseEnabled) info.payload?.let { " $it" }.orEmpty() else ""
        return message + cause + payload
    }
}
