package com.zebra.android.ai.oral.recordreplay.util

/** A view's visible area on screen and the size of the screen's root it is measured in. */
data class ViewBounds(
    val left: Int,
    val top: Int,
    val width: Int,
    val height: Int,
    val containerWidth: Int,
    val containerHeight: Int,
) {
    val right: Int get() = left + width
    val bottom: Int get() = top + height
}

/** The layout transition and the web command a sample of the bounds was taken at. */
data class StabilityToken(
    val layoutSequence: Long,
    val webGeneration: Long,
    val webCommand: Long,
)

/** Bounds that stayed the same over frames at one stability token. */
data class StableViewBounds(
    val bounds: ViewBounds,
    val stabilityToken: StabilityToken,
)
