package com.zebra.android.ai.oral.usecase

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

/**
 * How a web-app video fits its container, as the page names it ([value], the loadVideo command's
 * adaptMode) and as the video view lays it out ([resizeMode]).
 */
enum class WebAppVideoAdaptMode(val value: String, val resizeMode: Int) {
    HEIGHT_FIT("HEIGHT_FIT", AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT),
}
