/*
 * Stores each received title scroll fraction as the current value of a produceState scope.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

class TitleScrollPercentCollector(private val scope: ProduceStateScope<Float>) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        scope.value = value
    }
}
