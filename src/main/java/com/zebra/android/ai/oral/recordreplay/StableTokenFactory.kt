/*
 * Snapshots the current layout transition sequence and the web view token's generation and
 * sequence into a StabilityToken each time it is invoked.
 */
package com.zebra.android.ai.oral.recordreplay

import com.zebra.android.ai.oral.recordreplay.util.StabilityToken
import unnamed.BarrierDeps

internal class StableTokenFactory(
    private val barrierDeps: BarrierDeps,
) : () -> StabilityToken {
    override fun invoke(): StabilityToken {
        val layout = barrierDeps.layoutState.value
        val webView = barrierDeps.webViewState.value
        return StabilityToken(
            layoutSequence = layout.layoutTransitionSequence,
            webGeneration = webView.token?.generation ?: 0L,
            webCommand = webView.token?.sequence ?: 0L,
        )
    }
}
