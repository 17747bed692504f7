/*
 * Turns a flow of (first index, offset) pairs into scroll fractions by collecting upstream through
 * a ScrollFractionCollector for each collector.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScrollFractionFlow(private val upstream: Flow<Pair<Int, Int>>) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        upstream.collect(ScrollFractionCollector(collector))
    }
}
