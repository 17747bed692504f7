package com.zebra.android.ai.oral.activity

import com.zebra.android.ai.oral.data.DisconnectReason
import unnamed.AiOralLiveEngine

/**
 * Tries to stop the engine manually for the given disconnect reason.
 */
internal class EngineReconnectCheck(private val engine: AiOralLiveEngine) : (DisconnectReason) -> Boolean {

    /**
     * Returns the engine's result unchanged; true and false mean what tryManualStopEngine reports.
     */
    override fun invoke(reason: DisconnectReason): Boolean {
        return engine.tryManualStopEngine(reason)
    }

}
