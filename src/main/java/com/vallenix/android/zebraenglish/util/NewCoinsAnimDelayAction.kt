/*
 * Finishes a coin animation after a fixed 630 ms pause: it applies the coin increase, makes the
 * total text fully opaque, and removes the animation container from its parent.
 */
package com.vallenix.android.zebraenglish.util

import android.widget.FrameLayout
import android.widget.TextView
import kotlinx.coroutines.delay
import unnamed.CoinsAnimNewHelper
import unnamed.detachFromParent

class NewCoinsAnimDelayAction(private val coinsAnimNewHelper: CoinsAnimNewHelper,
                              private val onAddCoins: () -> Unit,
                              private val totalTextView: TextView,
                              private val viewGroupForAnim: FrameLayout,
                              private val onEnd: () -> Unit) {
    suspend operator fun invoke() {
        with(coinsAnimNewHelper) {
            delay(630L)
            onAddCoins.invoke()
            totalTextView.alpha = 1.0f
            // Detaching comes before onEnd, so the end callback runs with the animation layer
            // already removed.
            viewGroupForAnim.detachFromParent()
            onEnd.invoke()
        }
    }
}
