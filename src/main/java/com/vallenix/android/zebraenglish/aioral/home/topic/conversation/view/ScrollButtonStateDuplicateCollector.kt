/*
 * Behaves the same as ScrollButtonStateCollector: each received ScrollButtonState2 replaces the
 * produceState scope's current value.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ScrollButtonState2

class ScrollButtonStateDuplicateCollector(private val scope: ProduceStateScope<ScrollButtonState2>) :
    FlowCollector<ScrollButtonState2> {
    override suspend fun emit(value: ScrollButtonState2) {
        scope.value = value
    }
}
