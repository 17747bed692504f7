package com.vallenix.android.zebraenglish.webapp.data

/**
 * How a web app page leaves the screen above it showing: the share of the height (and, on HD
 * screens, of the width) that stays see-through, or all of it.
 */
data class TranslucentConfig(
    val translucentBlockRatio: Float,
    val hdHorizontalSpaceRatio: Float,
    val hdTranslucentBlockRatio: Float,
    val fullyTransparent: Boolean,
)
