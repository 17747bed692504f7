package com.zebra.android.ai.oral.recordreplay

import unnamed.Invalidation
import unnamed.recordEvent

internal class WebappDetachedListener(
    private val invalidation: Invalidation,
    private val helper: RecordHelper,
    private val recordInfo: RecordHelper.RecordInfo,
) : () -> Unit {
    override fun invoke() {
        val error = IllegalStateException("WebApp became detached, invisible, or empty")
        // Only the first invalidation cause is kept and reported.
        val cause = invalidation.cause
        // Returns when a cause was stored first, by another listener or call, leaving completion
        // and the event to that winner.
        while (!cause.compareAndSet(null, error)) {
            if (cause.get() != null) return
        }
        invalidation.completion.complete(error)
        recordEvent("webappContainerRectInvalid", helper.buildLogParams(recordInfo))
    }
}
