/*
 * Maps each upstream pair of index and offset to a title scroll fraction, and emits one value for
 * each pair.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DimensionUtils

class TitleScrollPercentFlow(
    private val source: Flow<Pair<Int, Int>>,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect { params ->
            val (firstVisibleItemIndex, firstVisibleItemScrollOffset) = params
            // 标题滚动比例的偏移量基准
            val titleVisibleOffsetLimit = 44f
            collector.emit(
                if (firstVisibleItemIndex > 0) {
                    1f
                } else {
                    DimensionUtils.pxToDp(firstVisibleItemScrollOffset) / titleVisibleOffsetLimit
                }
            )
        }
    }
}
