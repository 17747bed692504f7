package com.vallenix.zebra.live.helper

import android.app.Activity

/**
 * Sizes of the lecture room's areas on this screen.
 */
object PlayerUIHelper {
    /**
     * The chat column takes this share of the width.
     */
    private const val CHAT_SCALE = 0.28f

    @JvmStatic
    fun getWidth(activity: Activity): Int {
        val metrics = activity.resources.displayMetrics
        return maxOf(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun getHeight(activity: Activity): Int {
        val metrics = activity.resources.displayMetrics
        return minOf(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun getChatWidth(activity: Activity, landscape: Boolean): Int {
        val width = if (landscape) getWidth(activity) else getHeight(activity)
        return (width * CHAT_SCALE).toInt()
    }
}
