/*
 * Ties the help button's clickability to play bar events: clickable on visible, not clickable on
 * gone, unchanged on toggle.
 */
package com.vallenix.zebra.live.conan.oral

import android.view.View
import com.vallenix.zebra.live.ui.PlayBar

class HelpButtonStatusListener(private val helpBtn: View) : PlayBar.PlayBarStatusListener {
    override fun onVisible() {
        helpBtn.isClickable = true
    }

    override fun onGone() {
        helpBtn.isClickable = false
    }

    override fun onToggle(visible: Boolean) {

    }
}
