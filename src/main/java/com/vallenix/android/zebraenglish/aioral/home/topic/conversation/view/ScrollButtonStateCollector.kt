/*
 * Writes each received ScrollButtonState2 into a produceState scope, so readers of that produced
 * state see the latest emission.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ScrollButtonState2

class ScrollButtonStateCollector(private val scope: ProduceStateScope<ScrollButtonState2>) :
    FlowCollector<ScrollButtonState2> {
    override suspend fun emit(value: ScrollButtonState2) {
        scope.value = value
    }
}
