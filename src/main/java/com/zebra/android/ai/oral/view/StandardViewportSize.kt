package com.zebra.android.ai.oral.view

/**
 * The width of the class page's standard viewport in pixels, as the full-screen teacher's chat box
 * scale reads it (its caller's worked example: 600 px over 1200 px gives 0.5).
 */
object StandardViewportSize {
    const val widthPx: Float = 1200f
}
