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

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(PREFIX + tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(PREFIX + tag, message)
    }
}
