/*
 * Tracks where a view sits on screen and the size of its container, working on the main thread.
 * awaitStableBounds samples currentBounds and a caller-supplied token once per frame, waiting
 * between samples with awaitNextFrame, and returns once both have repeated on consecutive frames.
 * currentBounds gives null whenever no usable position exists, and that null restarts the
 * stability count. removeListeners unregisters the stored listeners and clears every mutable
 * field.
 */
package com.zebra.android.ai.oral.recordreplay.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.ViewGroup
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.DetachCallbackListener
import unnamed.GlobalLayoutPositionListener

class ViewPositionMonitor(
    val view: View,
    val layout: ViewGroup,
) {
    var observer: ViewTreeObserver? = null
    var globalLayoutListener: GlobalLayoutPositionListener? = null
    var attachListener: DetachCallbackListener? = null
    @JvmField
    var lastBounds: ViewBounds? = null

    /**
     * Suspends until the layout's next animation frame; on cancellation the posted runnable is
     * removed so it never runs later.
     */
    suspend fun awaitNextFrame() {
        withContext(Dispatchers.Main.immediate) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val callbackRunnable = Runnable {
                    // Guards against the runnable firing after cancellation has already completed
                    // the continuation.
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
                layout.postOnAnimation(callbackRunnable)
                continuation.invokeOnCancellation { layout.removeCallbacks(callbackRunnable) }
            }
        }
    }

    suspend fun awaitStableBounds(
        isReady: () -> Boolean,
        stabilityToken: () -> StabilityToken,
    ): StableViewBounds {
        val requiredStableSamples = 2
        return withContext(Dispatchers.Main.immediate) {
            var lastSeenBounds: ViewBounds? = null
            var lastSeenToken: StabilityToken? = null
            var stableSampleCount = 0
            var stableBounds: StableViewBounds? = null

            // Bounds count as stable once they and the token repeat on enough consecutive frames.
            while (stableBounds == null) {
                // A view that is not ready is handled exactly like one with no bounds.
                val bounds = currentBounds().takeIf { isReady() }
                val token = stabilityToken()

                // Losing the bounds resets the count to zero, so stability must start over once
                // the view reappears.
                if (bounds == null) {
                    lastSeenBounds = null
                    lastSeenToken = token
                    stableSampleCount = 0
                } else if (lastSeenBounds == bounds && lastSeenToken == token) {
                    stableSampleCount++
                } else {
                    // A new or changed sample counts as the first of a possible run.
                    lastSeenBounds = bounds
                    lastSeenToken = token
                    stableSampleCount = 1
                }

                val candidate = bounds?.let {
                    StableViewBounds(
                        bounds = it,
                        stabilityToken = token,
                    )
                }
                // Example: samples A, A give counts 1, 2 and return on the second frame; A, B, B
                // give 1, 1, 2 and return B on the third. Without repeats the loop keeps waiting
                // until cancelled.
                if (candidate != null && stableSampleCount >= requiredStableSamples) {
                    stableBounds = candidate
                } else {
                    awaitNextFrame()
                }
            }
            stableBounds
        }
    }

    fun currentBounds(): ViewBounds? {
        if (!view.isAttachedToWindow || !view.isLaidOut) {
            return null
        }

        val containerWidth = layout.width
        val containerHeight = layout.height
        // A container with zero or negative size yields no bounds.
        if (containerWidth <= 0 || containerHeight <= 0) {
            return null
        }

        val globalVisibleRect = Rect()
        // A false result means the view has no visible area on screen.
        if (!view.getGlobalVisibleRect(globalVisibleRect) || globalVisibleRect.isEmpty) {
            return null
        }

        // left and top come from the global visible rect, not from coordinates relative to the
        // layout.
        return ViewBounds(
            left = globalVisibleRect.left,
            top = globalVisibleRect.top,
            width = globalVisibleRect.width(),
            height = globalVisibleRect.height(),
            containerWidth = containerWidth,
            containerHeight = containerHeight,
        )
    }

    fun removeListeners() {
        val currentObserver = observer
        val currentGlobalLayoutListener = globalLayoutListener
        // Skipping a dead observer avoids the IllegalStateException that ViewTreeObserver throws
        // once it is no longer alive.
        if (
            currentObserver != null &&
            currentGlobalLayoutListener != null &&
            currentObserver.isAlive
        ) {
            currentObserver.removeOnGlobalLayoutListener(currentGlobalLayoutListener)
        }
        observer = null
        globalLayoutListener = null

        attachListener?.let(view::removeOnAttachStateChangeListener)
        attachListener = null
        lastBounds = null
    }
}
