package com.zebra.android.ai.oral.view

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

private const val WEBVIEW_TIMEOUT_MILLIS = 3000L

internal class ReplayRecordingWebAppLayoutApplier(
    private val rootView: ConstraintLayout,
    private val webView: WebView,
    private val webViewOverlayLayout: ConstraintLayout,
    private val defaultContainer: FrameLayout,
    private val fullscreenContainer: ViewGroup,
    private val urlHandler: (String) -> Unit,
) {
    /**
     * Registers a one-shot layout listener, then runs action, and suspends until the next global
     * layout; throws TimeoutException after 3000 ms.
     */
    suspend fun awaitGlobalLayout(action: () -> Unit) {
        val settled = withTimeoutOrNull(WEBVIEW_TIMEOUT_MILLIS) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                runOnMainThread {
                    // Added before action so a layout triggered by action is not missed.
                    webView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed on first callback so it fires once.
                            webView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // isActive stops a resume after the timeout has cancelled the wait.
                            if (continuation.isActive) continuation.resume(true)
                        }
                    })
                    action()
                }
            }
        }
        // Null means the timeout expired.
        if (settled != true) {
            throw TimeoutException("WebView global layout callback timed out after $WEBVIEW_TIMEOUT_MILLIS" +
                    "ms")
        }
    }

    /**
     * Suspends until the WebView's next animation frame, with the same 3000 ms limit.
     */
    suspend fun awaitPostedFrame() {
        val settled = withTimeoutOrNull(WEBVIEW_TIMEOUT_MILLIS) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                runOnMainThread {
                    webView.postOnAnimation {
                        if (continuation.isActive) continuation.resume(true)
                    }
                }
            }
        }
        if (settled != true) {
            throw TimeoutException("WebView posted frame timed out after $WEBVIEW_TIMEOUT_MILLIS" +
                    "ms")
        }
    }

    fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            // Off the main thread, action is posted and runs later, not before this returns.
            Handler(Looper.getMainLooper()).post { action() }
        }
    }
}
