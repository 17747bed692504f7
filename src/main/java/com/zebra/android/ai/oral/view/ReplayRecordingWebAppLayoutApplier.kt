/*
 * Moves an overlay view into one of two containers at full size, then suspends until a separate
 * web view reports a positive laid-out size. Each adjust method first runs the caller's corner
 * update. When the overlay already fills the target container, it takes a fast path that polls
 * animation frames. Otherwise it changes the view hierarchy inside awaitGlobalLayout, whose
 * listener is registered before the change. Both waits have a 3000 ms limit that surfaces as
 * TimeoutException, and cancellation removes pending listeners and callbacks on the main thread.
 */
package com.zebra.android.ai.oral.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.FrameLayout
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.detachFromParent
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Upper bound, in milliseconds, for each wait; passing it makes withWebViewTimeout throw
 * TimeoutException.
 */
private const val WEBVIEW_TIMEOUT_MILLIS = 3000L

/**
 * Moves the replay recording WebApp view between its default and full-screen containers.
 */
internal class ReplayRecordingWebAppLayoutApplier(
    private val rootView: View,
    private val webView: View,
    private val overlayView: View,
    private val defaultContainer: FrameLayout,
    private val fullscreenContainer: ViewGroup,
    private val urlHandler: (String) -> Unit
) {

    /**
     * Places [overlayView] in [defaultContainer], filling it, and runs [updateDefaultChildren] once it is placed.
     */
    suspend fun adjustDefaultLayout(
        updateRoundCorners: () -> Unit,
        updateDefaultChildren: () -> Unit
    ) {
        updateRoundCorners()
        // Identity check on the parent, so a view that sits in another container or has no parent
        // counts as not attached here.
        val alreadyAttached = overlayView.parent === defaultContainer
        // A null layoutParams makes both comparisons false, so the view is treated as not filling
        // its parent.
        val fillsParent = overlayView.layoutParams?.width == LayoutParams.MATCH_PARENT &&
            overlayView.layoutParams?.height == LayoutParams.MATCH_PARENT

        if (!alreadyAttached) {
            // Removed only when it sits elsewhere, since ViewGroup.addView throws if the child
            // still has a parent.
            overlayView.detachFromParent()
        }

        // Runs inside awaitGlobalLayout after its listener is registered, so the layout pass this
        // triggers is not missed.
        val applyLayout = {
            if (alreadyAttached) {
                val lp = overlayView.layoutParams!!
                lp.width = LayoutParams.MATCH_PARENT
                lp.height = LayoutParams.MATCH_PARENT
                // Reassigning layoutParams requests a new layout, which the global layout listener
                // then observes.
                overlayView.layoutParams = lp
            } else {
                defaultContainer.addView(overlayView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
            updateDefaultChildren()
        }
        // Unlike the full-screen fast path, this one still runs applyLayout, so
        // updateDefaultChildren is called on every call.
        if (alreadyAttached && fillsParent) {
            // Already in place: apply right away and wait for a posted frame in which the view has a size.
            urlHandler("adjustDefaultLayout: WebApp already uses default container")
            applyLayout()
            awaitPostedFrame()
            return
        }

        awaitGlobalLayout(applyLayout)
    }

    /**
     * Places [overlayView] in [fullscreenContainer], filling it.
     */
    suspend fun adjustFullScreenLayout(updateRoundCorners: () -> Unit) {
        updateRoundCorners()
        val alreadyAttached = overlayView.parent === fullscreenContainer
        val fillsParent = overlayView.layoutParams?.width == LayoutParams.MATCH_PARENT &&
            overlayView.layoutParams?.height == LayoutParams.MATCH_PARENT

        if (alreadyAttached && fillsParent) {
            // Already in place: only wait for a posted frame in which the view has a size.
            urlHandler("adjustFullScreenLayout: WebApp already uses fullscreen container")
            awaitPostedFrame()
            return
        }

        if (!alreadyAttached) {
            overlayView.detachFromParent()
        }

        val applyLayout: () -> Unit = {
            if (alreadyAttached) {
                val lp = overlayView.layoutParams!!
                lp.width = LayoutParams.MATCH_PARENT
                lp.height = LayoutParams.MATCH_PARENT
                overlayView.layoutParams = lp
            } else {
                fullscreenContainer.addView(overlayView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
        }
        awaitGlobalLayout(applyLayout)
    }

    private suspend fun awaitGlobalLayout(applyLayout: () -> Unit): Unit = withWebViewTimeout("global layout callback") {
        suspendCancellableCoroutine { cont ->
            val observer = rootView.viewTreeObserver
            // lateinit because removeCallbacks refers to the listener before it is created.
            lateinit var globalLayoutListener: OnGlobalLayoutListener
            var frameAction: Runnable? = null
            fun removeCallbacks() {
                // Removing a listener from an observer that is no longer alive throws, so removal
                // is skipped in that case.
                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(globalLayoutListener)
                }
                frameAction?.let { webView.removeCallbacks(it) }
                frameAction = null
            }

            globalLayoutListener = OnGlobalLayoutListener {
                // At most one frame action is pending at a time; further layout passes are ignored
                // until it runs.
                if (!cont.isActive || frameAction != null) {
                    return@OnGlobalLayoutListener
                }
                // Once the view is attached and laid out, check its size on a later posted frame.
                if (!webView.isAttachedToWindow || !webView.isLaidOut) {
                    return@OnGlobalLayoutListener
                }

                frameAction = Runnable {
                    // Cleared first so that, if the size is still zero, a later layout pass can
                    // post a fresh check.
                    frameAction = null
                    if (!cont.isActive || !webView.isAttachedToWindow || !webView.isLaidOut ||
                        webView.width <= 0 || webView.height <= 0
                    ) {
                        return@Runnable
                    }
                    // The listener and callbacks are removed before resuming, so no later layout
                    // pass touches the finished continuation.
                    removeCallbacks()
                    urlHandler("window size: ${webView.width} x ${webView.height}")
                    cont.resume(Unit)
                }
                webView.post(frameAction!!)
            }
            // Registered before applyLayout runs in the try block below, so the layout it causes
            // is caught.
            observer.addOnGlobalLayoutListener(globalLayoutListener)
            cont.invokeOnCancellation {
                // Cancellation handlers may run off the main thread, so removal is routed through
                // runOnMainThread.
                runOnMainThread(::removeCallbacks)
            }

            try {
                applyLayout()
            } catch (t: Throwable) {
                removeCallbacks()
                if (cont.isActive) cont.resumeWithException(t)
            }
        }
    }

    /**
     * Unlike awaitGlobalLayout, this changes nothing and only polls each animation frame until
     * webView has a positive width and height.
     */
    private suspend fun awaitPostedFrame(): Unit = withWebViewTimeout("posted frame") {
        suspendCancellableCoroutine { cont ->
        lateinit var frameAction: Runnable
        // Re-posts itself on each animation frame until the view is laid out with a size.
        frameAction = Runnable {
            if (!cont.isActive) return@Runnable
            if (webView.isAttachedToWindow && webView.isLaidOut &&
                webView.width > 0 && webView.height > 0
            ) {
                urlHandler("window size: ${webView.width} x ${webView.height}")
                cont.resume(Unit)
            } else {
                // No size yet, so the check runs again on the next animation frame.
                rootView.postOnAnimation(frameAction)
            }
        }
        rootView.postOnAnimation(frameAction)
        cont.invokeOnCancellation {
            runOnMainThread { rootView.removeCallbacks(frameAction) }
        }
        }
    }

    /** Runs [wait]; throws TimeoutException when it has not ended after 3000 ms. */
    private suspend fun withWebViewTimeout(what: String, wait: suspend () -> Unit) {
        // withTimeoutOrNull yields null only on timeout, since wait returns Unit; for example, a
        // posted-frame wait lasting past 3000 ms throws TimeoutException "WebView posted frame
        // timed out after 3000ms", a regular exception rather than a coroutine cancellation.
        withTimeoutOrNull(WEBVIEW_TIMEOUT_MILLIS) { wait() } ?: throw TimeoutException("WebView $what timed out after ${WEBVIEW_TIMEOUT_MILLIS}ms")
    }

    private fun runOnMainThread(action: () -> Unit) {
        // On the main thread the action runs at once; otherwise it is posted to rootView's
        // main-thread queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            rootView.post { action() }
        }
    }
}
