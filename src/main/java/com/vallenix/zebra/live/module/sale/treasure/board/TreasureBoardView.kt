/*
 * Converts design sizes, drawn against a layout 375 units wide, into pixels for the current screen
 * width.
 */
package com.vallenix.zebra.live.module.sale.treasure.board

import com.zebra.android.common.util.DeviceUtils
import unnamed.ScreenMetrics

// 设计稿宽度
private const val DESIGN_SCREEN_WIDTH = 375f

// 屏幕宽度, 满足条件时取一半
private val screenWidth: Int = if (DeviceUtils.isWideScreen()) {
    // For example, a wide 1080 px screen halves to 540, so 75.zp is 75 / 375 * 540 = 108.
    ScreenMetrics.SCREEN_WIDTH / 2
} else {
    ScreenMetrics.SCREEN_WIDTH
}

/**
 * 按设计稿宽度把数值换算为当前屏幕下的像素值
 */
internal val Int.zp: Int
    get() = (this / DESIGN_SCREEN_WIDTH * screenWidth).toInt()
