/*
 * Exposes the current value of a scrolling State as a no-argument Boolean function.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.runtime.State

class ScrollingProvider(
    private val scrolling: State<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return scrolling.value
    }
}
