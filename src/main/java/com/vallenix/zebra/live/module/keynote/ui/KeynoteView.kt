package com.vallenix.zebra.live.module.keynote.ui

import android.graphics.Point

/**
 * The courseware page images.
 */
object KeynoteView {
    /**
     * Page images are rendered to fit this size.
     */
    @JvmStatic
    fun getMaxSize(): Point = Point(1600, 1200)
}
