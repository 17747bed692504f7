/*
 * Waits for the configured delay in milliseconds, records a show event, then makes the video
 * transition container visible.
 */
package com.zebra.android.ai.oral.recordreplay

import com.vallenix.android.zebraenglish.util.ui.visible
import kotlinx.coroutines.delay
import unnamed.recordEvent

internal suspend fun RecordHelper.showDelayedVideoTransition() {
    // The config value is read once, when the call starts.
    delay(RecordHelper.delayShowVideoConfig.value.delayShowVideoTransitionMs.toLong())
    recordEvent("delayShowVideoConfig/show", emptyMap())
    val videoTransitionVideoContainer = binding.videoTransitionVideoContainer
    videoTransitionVideoContainer.visible()
}
