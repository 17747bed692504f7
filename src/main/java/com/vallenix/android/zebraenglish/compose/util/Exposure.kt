package com.vallenix.android.zebraenglish.compose.util

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.flow.first

/**
 * Reports an exposure once each time the element enters the composition, as soon as the list that
 * holds it is not scrolling ([isScrolling] reads the list's scroll state).
 */
fun Modifier.exposure(shouldReport: Boolean, isScrolling: () -> Boolean, onExposure: () -> Unit): Modifier =
    composed {
        if (shouldReport) {
            val currentOnExposure by rememberUpdatedState(onExposure)
            LaunchedEffect(Unit) {
                snapshotFlow { isScrolling() }.first { !it }
                currentOnExposure()
            }
        }
        Modifier
    }
