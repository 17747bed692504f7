/*
 * Invalidates the recording when the webapp becomes unusable by claiming the shared failure slot
 * with a fixed error, completing the invalidation signal and recording an event.
 */
package com.zebra.android.ai.oral.recordreplay

import unnamed.RecordingInvalidationSignal
import unnamed.recordEvent

internal class WebappDetachedListener(
    private val invalidation: RecordingInvalidationSignal,
    private val helper: RecordHelper,
    private val recordInfo: RecordHelper.RecordInfo,
) : () -> Unit {
    override fun invoke() {
        val error = IllegalStateException("WebApp became detached, invisible, or empty")
        // Only the first invalidation cause is kept and reported.
        val cause = invalidation.failure
        // A caller that finds a cause already stored returns before completing or logging.
        while (!cause.compareAndSet(null, error)) {
            if (cause.get() != null) return
        }
        invalidation.completion.complete(error)
        recordEvent("webappContainerRectInvalid", helper.buildLogParams(recordInfo))
    }
}
