package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import kotlin.math.min
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DimensionUtils

class TitleScrollPercentMapCollector(private val collector: FlowCollector<Float>) :
    FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        // Index 0 with a 30dp offset gives 0.5, and 90dp is clamped to 1. Negative indices count
        // as the first item.
        val (index, offset) = value
        // Grows with the first item's offset and is full after 60 units or once the first item is passed
        val percent = if (index <= 0) min(DimensionUtils.pxToDp(offset) / 60f, 1f) else 1f
        collector.emit(percent)
    }
}
