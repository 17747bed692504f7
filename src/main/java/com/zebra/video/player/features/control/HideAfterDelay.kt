/*
 * Suspends 500 ms, then hides the volumeBrightFeature progress tips, if any.
 */
package com.zebra.video.player.features.control

import kotlinx.coroutines.delay

internal suspend fun hideAfterDelay(view: DefaultControlView) {
    delay(500L)
    view.volumeBrightFeature?.hideProgressTips()
}
