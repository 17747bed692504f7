/*
 * Captures the HD flag, notice, modifier and scroll-state provider so the rights description view
 * can be emitted from one no-argument composable call. Scrolling stays a lambda that is read when
 * called, not a value fixed at construction.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralNotice

/**
 * RightsDescView 类更新 view 的闭包
 */
internal class RightsDescViewUpdater(
    private val isHD: Boolean,
    private val notice: AiOralNotice,
    private val modifier: Modifier,
    private val isScrollingProvider: () -> Boolean,
) {
    @Composable
    operator fun invoke() = RightsDescView(
        isHD = isHD,
        notice = notice,
        modifier = modifier,
        isScrollingProvider = isScrollingProvider,
    )
}
