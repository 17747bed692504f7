package com.vallenix.zebra.live.util.conanliveassert

import com.vallenix.zebra.live.frog.LiveClogFactory

/**
 * Checks of the live rooms' own assumptions: a failed one is logged, and the room goes on.
 */
object ConanLiveAssert {
    private val log = LiveClogFactory.createBaseLog("conanLiveAssert")

    @JvmStatic
    fun assert(condition: Boolean, message: String) {
        if (!condition) {
            log.e("assertFailed", "message", message)
        }
    }
}
