/*
 * Toggles a set of views between GONE and the visibility each view had when it was registered.
 * setViewsUnderControl records that visibility, and switch calls hideAll or showAll depending on
 * currentViewsVisible.
 */
package com.vallenix.zebra.live.module.sale.clearscreen.components

import android.view.View

class ClearScreenViewVisibilitySwitcher {

    private var currentViewsVisible: Boolean = true

    private val views = HashMap<View, Int>()

    private fun switchVisibilities() {
        if (currentViewsVisible) {
            hideAll()
        } else {
            showAll()
        }
    }

    private fun hideAll() {
        for (entry in views) {
            entry.key.visibility = View.GONE
        }
        currentViewsVisible = false
    }

    private fun showAll() {
        for (entry in views) {
            entry.key.visibility = entry.value
        }
        currentViewsVisible = true
    }

    fun setViewsUnderControl(views: List<View>) {
        for (view in views) {
            // Registering a view again overwrites its saved visibility with its current one, so
            // doing this while the views are hidden would save GONE.
            this.views[view] = view.visibility
        }
    }

    fun switch() {
        switchVisibilities()
    }
}
