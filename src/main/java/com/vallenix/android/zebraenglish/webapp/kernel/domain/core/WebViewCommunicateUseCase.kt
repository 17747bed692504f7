/*
 * Forwards named events, with or without string data, to a JsInterface once the state from
 * getState() has reached JSREADY. Each callEventTrigger overload first reads the current state
 * value. If it is already JSREADY, the overload calls the interface right away. Otherwise it
 * launches a coroutine in the caller's scope that suspends in afterJsReady until JSREADY is seen.
 * Every call goes through a null-safe call, so nothing is sent while jsInterface is null.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.core

import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.JsBridgeComponent

class WebViewCommunicateUseCase : JsBridgeComponent {
    @Keep
    interface JsInterface {
        /**
         * Accepts any object as the event name, unlike the String overload, which also carries
         * optional data.
         */
        fun onEventTrigger(name: Any)

        fun onEventTrigger(
            name: String,
            data: String?
        )

        fun onRecordTrigger(
            name: String,
            data: String?
        )
    }

    /**
     * Read with safe calls only, so a null value silently drops each event instead of throwing.
     */
    private val jsInterface: JsInterface? by lazy<JsInterface?> { null }

    // Suspends until the WebView reports JSREADY, then runs the block
    private suspend fun afterJsReady(block: () -> Unit) {
        getState().first { it == WebViewStateManagerStatefulUseCase.WebViewState.JSREADY }
        block()
    }

    fun callEventTrigger(
        scope: CoroutineScope,
        name: Any
    ) {
        if (getState().value != WebViewStateManagerStatefulUseCase.WebViewState.JSREADY) {
            // Deliver the event once the JS bridge is ready
            scope.launch {
                afterJsReady {
                    // Here isActive is the launched coroutine's, so an event is not delivered if
                    // that coroutine was cancelled while it was waiting.
                    if (isActive) {
                        jsInterface?.onEventTrigger(name)
                    }
                }
            }
        } else {
            jsInterface?.onEventTrigger(name)
        }
    }

    fun callEventTrigger(
        scope: CoroutineScope,
        name: String,
        data: String?
    ) {
        if (getState().value != WebViewStateManagerStatefulUseCase.WebViewState.JSREADY) {
            // Deliver the event once the JS bridge is ready
            scope.launch {
                afterJsReady {
                    if (isActive) {
                        jsInterface?.onEventTrigger(name, data)
                    }
                }
            }
        } else {
            jsInterface?.onEventTrigger(name, data)
        }
    }
}
