package com.zebra.video.player

import android.util.Log

/**
 * Log lines of the feature video player, each under the tag of the part that writes it.
 */
object VideoLogger {
    private const val PREFIX = "ZebraVideo/"

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(PREFIX + tag, message)
    }

    /** A new player event, sent to this log. */
    @JvmStatic
    fun event(): LogEvent = LogEvent()

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(PREFIX + tag, message)
    }

    /**
     * An event of the feature video player: extras gathered by key, sent to this log under a path
     * (such as "Player/Error").
     */
    class LogEvent {
        private val extras = LinkedHashMap<String, String>()

        fun extra(value: String, key: String): LogEvent {
            extras[key] = value
            return this
        }

        fun send(path: String) {
            info("Event", "$path $extras")
        }
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(PREFIX + tag, message)
    }
}
