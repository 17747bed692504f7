/*
 * Adapts the engine's tryManualStopEngine into a function from DisconnectReason to Boolean,
 * returning the engine's own result for that reason.
 */
package com.zebra.android.ai.oral.activity

import com.zebra.android.ai.oral.data.DisconnectReason
import unnamed.AiOralLiveEngine

// ---- Extracted lambdas from AiOralAgentActivity ----
private class TryManualStopEngineFunction(private val engine: AiOralLiveEngine) : (DisconnectReason) -> Boolean {
    override fun invoke(p0: DisconnectReason): Boolean = engine.tryManualStopEngine(p0)
}
