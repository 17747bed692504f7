/*
 * Invalidates the recording when the webapp bounds change: it builds an error naming both bounds,
 * claims the shared failure slot, completes the invalidation signal and records an event with both
 * bounds.
 */
package com.zebra.android.ai.oral.recordreplay

import unnamed.RecordingInvalidationSignal
import com.zebra.android.ai.oral.recordreplay.util.ViewBounds
import unnamed.recordEvent

internal class WebappBoundsChangedListener(
    private val invalidation: RecordingInvalidationSignal,
    private val helper: RecordHelper,
    private val recordInfo: RecordHelper.RecordInfo,
) : (ViewBounds, ViewBounds) -> Unit {
    override fun invoke(previous: ViewBounds, current: ViewBounds) {
        val error = IllegalStateException(
            "WebApp bounds changed: previous=$previous, current=$current",
        )
        // Only the first invalidation cause is kept and reported.
        val cause = invalidation.failure
        // A caller that finds a cause already stored returns before completing or logging; it
        // retries only if the slot reads back as null.
        while (!cause.compareAndSet(null, error)) {
            if (cause.get() != null) return
        }
        invalidation.completion.complete(error)
        recordEvent("webappContainerRectChanged", helper.buildEventParams(recordInfo, mapOf(
            "previousBounds" to previous,
            "currentBounds" to current,
        )))
    }
}
