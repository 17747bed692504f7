/*
 * Suspends for the given milliseconds, then hides the control root unless fadeOutIn is set.
 */
package com.zebra.video.player.features.control

import android.view.View
import kotlinx.coroutines.delay

suspend fun DefaultControlView.hideControlViewAfterDelay(
    duration: Long,
    fadeOutIn: Boolean,
) {
    delay(duration)
    if (!fadeOutIn) {
        binding.root.visibility = View.GONE
    }
}
