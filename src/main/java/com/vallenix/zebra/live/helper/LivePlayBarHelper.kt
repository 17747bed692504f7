/*
 * Shows or hides the head bar, bottom bar and navigation-bar background as one, keeping isVisible
 * in step and telling the added listeners; a null view is skipped.
 */
package com.vallenix.zebra.live.helper

import android.view.View
import com.vallenix.zebra.live.ui.PlayBar

/**
 * Shows and hides the room's head and bottom bars (and the navigation bar's background) together.
 */
class LivePlayBarHelper(
    private val headBar: View?,
    private val bottomBar: View?,
    private val navBarBg: View?,
    visibleAtStart: Boolean,
) {
    private val listeners = mutableListOf<PlayBar.PlayBarStatusListener>()

    var isVisible: Boolean = visibleAtStart
        private set

    init {
        apply(visibleAtStart)
    }

    fun addStatusListener(listener: PlayBar.PlayBarStatusListener) {
        listeners.add(listener)
    }

    private fun apply(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        headBar?.visibility = visibility
        bottomBar?.visibility = visibility
        navBarBg?.visibility = visibility
        isVisible = visible
    }

    fun visible() {
        apply(true)
        listeners.forEach { it.onVisible() }
    }

    fun gone() {
        apply(false)
        listeners.forEach { it.onGone() }
    }

    fun toggle() {
        if (isVisible) gone() else visible()
        // Listeners get onVisible or onGone first, then onToggle with the new state, e.g. from
        // visible: onGone, then onToggle(false).
        listeners.forEach { it.onToggle(isVisible) }
    }
}
