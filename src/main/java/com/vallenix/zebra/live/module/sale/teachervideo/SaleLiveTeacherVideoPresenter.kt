/*
 * Hands the live engine's events to the presenter. The engine gets one adapter from
 * getLiveEngineCallback, and each event that adapter overrides is posted to the main looper, where
 * it calls the presenter's method of the same name with the same arguments.
 */
package com.vallenix.zebra.live.module.sale.teachervideo

import com.vallenix.zebra.live.engine.ILiveControllerCallback
import com.vallenix.zebra.live.engine.LiveControlCallbackAdapter
import com.vallenix.zebra.live.room.engine.LiveEngineCallbackSupplier

/**
 * The streamer's video of the live sale room: the live engine's connection, errors, buffering and
 * keyframes reach the video zone, on the main thread.
 */
class SaleLiveTeacherVideoPresenter : SaleBaseStreamerVideoPresenter(), LiveEngineCallbackSupplier {

    /**
     * The adapter is built once per presenter, so the engine gets the same object each time it
     * asks. Events not overridden here are left to LiveControlCallbackAdapter.
     */
    private val callback = object : LiveControlCallbackAdapter() {
        override fun onConnected() = runOnMain { this@SaleLiveTeacherVideoPresenter.onConnected() }

        override fun onError(errorCode: Int, reason: Int) = runOnMain { this@SaleLiveTeacherVideoPresenter.onError(errorCode, reason) }

        override fun onPrepared() = runOnMain { this@SaleLiveTeacherVideoPresenter.onPrepared() }

        override fun onBufferingBegin(media_stats: Int) = runOnMain { this@SaleLiveTeacherVideoPresenter.onBufferingBegin(media_stats) }

        override fun onBufferingEnd() = runOnMain { this@SaleLiveTeacherVideoPresenter.onBufferingEnd() }

        override fun onVideoKeyframeReceived(eid: Int, videoTrackType: Int) =
            runOnMain { this@SaleLiveTeacherVideoPresenter.onVideoKeyframeReceived(eid, videoTrackType) }

        override fun onVideoKeyframeReceived(ts: Long) = runOnMain { this@SaleLiveTeacherVideoPresenter.onVideoKeyframeReceived(ts) }
    }

    override fun getLiveEngineCallback(): ILiveControllerCallback = callback

    private fun runOnMain(block: () -> Unit) {
        // Posting delays the call even when the caller is already on the main thread, so the
        // presenter method runs only after the engine's call has returned.
        android.os.Handler(android.os.Looper.getMainLooper()).post(block)
    }
}
