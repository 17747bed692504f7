/*
 * Holds the zone's one current status and lets it decide which view calls go through. Every change
 * goes through to(), which refuses once END is reached and logs only real changes. Count-down
 * ticks reach the view only while counting down. Subscription answers reach it until the end.
 */
package com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents

import com.vallenix.zebra.live.frog.ICLogger
import com.vallenix.zebra.live.module.sale.engineconnect.IGlobalStatusDialogController
import com.vallenix.zebra.live.module.sale.teachervideo.SaleStreamerVideoContract

/**
 * Moves the streamer's video zone between its statuses; after the end it changes nothing.
 */
class VideoStatusChanger(
    var globalStatusDialogController: IGlobalStatusDialogController?,
    private val clogger: ICLogger,
    var v: SaleStreamerVideoContract.IView?,
) {
    enum class Status { LOADING, PLAYING, COUNTING_DOWN, FAILED, END }

    /**
     * This is null until the first change, so the first log line reads from null.
     */
    var status: Status? = null
        private set

    private fun to(next: Status): Boolean {
        if (status == Status.END) return false
        // Asking for the status already held logs nothing but still returns true, so the view call
        // repeats: calling toLoading twice shows loading twice.
        if (status != next) clogger.i("videoStatus", "from", status, "to", next)
        status = next
        return true
    }

    fun toLoading() {
        if (to(Status.LOADING)) v?.showLoading()
    }

    /** Playing also closes the room's status dialog. */
    fun toPlaying() {
        if (to(Status.PLAYING)) {
            v?.showPlaying()
            globalStatusDialogController?.dismissProgressDialogWinSuccess()
        }
    }

    fun toCountingDown() {
        // Nothing is shown here; the first onCountDown tick writes the mantle.
        to(Status.COUNTING_DOWN)
    }

    fun onCountDown(leftTimeInMs: Long) {
        if (status == Status.COUNTING_DOWN) v?.showCountingDown(leftTimeInMs)
    }

    fun toFailed(errorCode: Int, reason: Int) {
        if (to(Status.FAILED)) v?.showFailed(errorCode, reason)
    }

    fun showSubscribed(subscribed: Boolean) {
        if (status != Status.END) v?.showSubscribed(subscribed)
    }

    fun toEndAndDestroy() {
        if (to(Status.END)) v?.showEnd()
        // The view is dropped even when the status was already END, so later calls reach no view.
        v = null
        globalStatusDialogController = null
    }
}
