package com.vallenix.zebra.live.monitor

import com.vallenix.zebra.live.frog.LiveClogFactory

/**
 * Follows one visit of a live room, from fetching its courseware to leaving it, and logs each step
 * with the time since the visit began.
 */
object LiveTracker {
    private val log = LiveClogFactory.createBaseLog("liveTracker")
    private var startTime = 0L
    private var enterTime = 0L

    private fun step(action: String, vararg keyValues: Any?) {
        val now = System.currentTimeMillis()
        if (startTime == 0L) {
            startTime = now
        }
        log.i(action, "sinceStart", now - startTime, *keyValues)
    }

    fun onRequestSuccess() = step("requestSuccess")

    fun onRequestFail(reason: String?) = step("requestFail", "reason", reason)

    fun onRoomEnter() {
        step("roomEnter")
        enterTime = System.currentTimeMillis()
    }

    fun onKeynotePageChange(pageId: Int, pageType: String) = step("keynotePageChange", "pageId", pageId, "pageType", pageType)

    fun onAlertButtonClick(button: String) = step("alertButtonClick", "button", button)

    fun onDownloadPageQuit() = step("downloadPageQuit")

    fun onRoomQuit() = step("roomQuit", "inRoom", if (enterTime == 0L) 0 else System.currentTimeMillis() - enterTime)

    /**
     * Ends the visit; the next call starts a new one.
     */
    fun release() {
        startTime = 0L
        enterTime = 0L
    }
}
