/*
 * Maps a flow of (first visible index, scroll offset) pairs to title scroll fractions through
 * TitleScrollPercentMapCollector.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleScrollPercentMapFlow(private val flow: Flow<Pair<Int, Int>>) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        flow.collect(TitleScrollPercentMapCollector(collector))
    }
}
