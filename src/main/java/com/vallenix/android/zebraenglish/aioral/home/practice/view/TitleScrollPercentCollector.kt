/*
 * Writes each title scroll fraction it receives into the produceState scope, so it becomes the
 * produced state's current value.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

class TitleScrollPercentCollector(
    private val scope: ProduceStateScope<Float>,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        scope.value = value
    }
}
