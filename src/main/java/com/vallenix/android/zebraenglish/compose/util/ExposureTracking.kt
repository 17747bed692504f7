package com.vallenix.android.zebraenglish.compose.util

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.flow.first

/**
 * Reports an exposure once while the element is in the composition (unless [exposed] says it was
 * reported already): as soon as at least [minVisiblePercent] of its height lies in the window and
 * the list that holds it is not scrolling ([isScrolling] reads the list's scroll state).
 */
fun Modifier.exposureTracking(
    exposed: Boolean,
    isScrolling: () -> Boolean,
    onExposure: () -> Unit,
    minVisiblePercent: Int,
): Modifier = composed {
    var visible by remember { mutableStateOf(false) }
    val currentOnExposure by rememberUpdatedState(onExposure)
    if (!exposed) {
        LaunchedEffect(Unit) {
            snapshotFlow { visible && !isScrolling() }.first { it }
            currentOnExposure()
        }
    }
    onGloballyPositioned {
        val height = it.size.height
        val shown = it.boundsInWindow().height
        visible = height > 0 && shown > 0f && shown * 100 >= height * minVisiblePercent
    }
}
