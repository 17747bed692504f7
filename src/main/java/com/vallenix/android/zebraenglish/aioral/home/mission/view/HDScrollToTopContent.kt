/*
 * Draws a 56 dp scroll-to-top image inside an animated-visibility scope and calls onClick on tap,
 * with no ripple and the default 500 ms debounce.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import unnamed.DrawableIds

@Composable
fun AnimatedVisibilityScope.HDScrollToTopContent(
    onClick: () -> Unit,
) {
    Image(
        painter = painterResource(DrawableIds.home_hd_mission_scroll_to_top),
        modifier = Modifier
            .size(56.dp)
            .noRippleAndDebouncedClickable {
                // A second tap within 500 ms of an accepted one is dropped before reaching here.
                onClick()
            },
        contentDescription = null,
    )
}
