package com.vallenix.zebra.live.module.oral.utils

import com.vallenix.zebra.live.LiveAndroid

/**
 * Analytics events of the oral rooms, with the live room and its start time.
 */
object OralFrogUtils {
    @JvmStatic
    fun sendFrogOral(event: String, liveRoomId: Int, startTime: Long, vararg extras: Pair<String, String>) {
        val params = arrayOf("liveroomid" to liveRoomId.toString(), "starttime" to startTime.toString(), *extras)
        LiveAndroid.getSupports()?.sendFrog(event, params)
    }
}
