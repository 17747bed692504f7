/*
 * Writes each emitted fraction into the produceState scope's value, so the produced State holds
 * the latest one.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

class ScrollPercentCollector(private val scope: ProduceStateScope<Float>) :
    FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        scope.value = value
    }
}
