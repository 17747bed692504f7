package com.zebra.android.ai.oral.recordreplay

import unnamed.BarrierDeps
import unnamed.ViewStabilityToken

internal class StableTokenFactory(
    private val barrierDeps: BarrierDeps,
) : () -> ViewStabilityToken {
    override fun invoke(): ViewStabilityToken {
        val layout = barrierDeps.layoutState.value
        val webView = barrierDeps.webViewState.value
        // Reads fresh state values on every call, capturing the layout transition sequence and the
        // web command generation and sequence.
        return ViewStabilityToken(
            layoutSequence = layout.layoutTransitionSequence,
            webGeneration = webView.webCommandGeneration,
            webCommand = webView.webCommandSequence,
        )
    }
}
