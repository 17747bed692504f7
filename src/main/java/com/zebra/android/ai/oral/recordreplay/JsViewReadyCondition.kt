/*
 * Reports ready only when the JS view flag is true, the current layout is ready and the web view
 * error code is zero, reading the latest state values on each call.
 */
package com.zebra.android.ai.oral.recordreplay

import kotlinx.coroutines.flow.StateFlow
import unnamed.BarrierDeps

internal class JsViewReadyCondition(
    private val barrierDeps: BarrierDeps,
    private val jsViewReadyState: StateFlow<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val layout = barrierDeps.layoutState.value
        val webView = barrierDeps.webViewState.value
        return jsViewReadyState.value &&
            layout.isReady() &&
            webView.errorCode == 0
    }
}
