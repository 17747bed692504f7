package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ScrollButtonState

// Publishes each collected scroll button state into the produced state
internal fun scrollStateValueCollector(scope: ProduceStateScope<ScrollButtonState>): FlowCollector<ScrollButtonState> {
    // Each value overwrites the last, so only the most recent state is kept.
    return FlowCollector { value ->
        scope.value = value
    }
}
