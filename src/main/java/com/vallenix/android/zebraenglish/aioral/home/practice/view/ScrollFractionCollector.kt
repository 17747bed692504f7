package com.vallenix.android.zebraenglish.aioral.home.practice.view

import kotlinx.coroutines.flow.FlowCollector
import unnamed.DimensionUtils

class ScrollFractionCollector(
    private val collector: FlowCollector<Float>,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val scrollPercent = value.first
        val scrollOffset = value.second
        // Fully scrolled once the first item is out of view, otherwise the offset relative to 44dp
        val fraction = when {
            scrollPercent > 0 -> 1f
            else -> DimensionUtils.pxToDp(scrollOffset) / 44f
        }
        collector.emit(fraction)
    }
}
