/*
 * Wraps the content in a Box whose pullRefresh modifier feeds drag gestures into a state
 * remembered from refreshing and onRefresh. The indicator is drawn after the content so it sits on
 * top of it, pinned to the top centre. Style only chooses the indicator's colour.
 */
package com.vallenix.android.zebraenglish.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The pull-to-refresh indicator's look: colourful on light pages, white on dark ones. */
enum class Style(val indicatorColor: Color) {
    COLORFUL(Color(0xFFFF8304)),
    WHITE(Color.White)
}

/**
 * Pull-to-refresh around [content]: pulling past [distanceFraction] calls [onRefresh]; the indicator
 * shows below a [topOverlayHeight] tall overlay while [refreshing].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ZebraPullRefresh(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    style: Style = Style.COLORFUL,
    distanceFraction: Dp = 80.dp,
    topOverlayHeight: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // Despite its name, distanceFraction is a distance and becomes the refresh threshold. With the
    // default of 80.dp, releasing a pull of at least 80dp calls onRefresh, and a shorter pull
    // springs back without calling it.
    val state = rememberPullRefreshState(refreshing, onRefresh, refreshThreshold = distanceFraction)
    // Content must come first inside the Box; if the indicator came first, the content would be
    // drawn over it.
    Box(modifier.pullRefresh(state)) {
        content()
        // The top padding moves the indicator's resting place down by topOverlayHeight. For
        // example, 56.dp keeps it just clear of a 56dp bar laid over the content; the default of
        // 0.dp leaves it at the very top.
        PullRefreshIndicator(
            refreshing,
            state,
            Modifier.align(Alignment.TopCenter).padding(top = topOverlayHeight),
            contentColor = style.indicatorColor
        )
    }
}
