package com.vallenix.android.zebraenglish.record.util

import android.view.ViewGroup

/**
 * Draws the ripples around a record button in [container] for the current voice level (0 to 10).
 */
interface IRippleManager {
    fun updateLevel(container: ViewGroup, level: Int)
}
