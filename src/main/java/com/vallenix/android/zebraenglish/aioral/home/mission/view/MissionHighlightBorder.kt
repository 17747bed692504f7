/*
 * Draws an empty 1.4 dp gradient outline whose size and placement come only from the caller's
 * modifier and the parent's constraints.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun MissionHighlightBorder(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(10.dp),
) {
    // Built once, since remember has no keys.
    val brush = remember {
        // Infinite startX resolves to the drawn width, so the gradient runs from right to left and
        // the stop fractions count from the right edge.
        Brush.horizontalGradient(
            colorStops = *arrayOf(
                (.3698926f) to Color(0xFF836EFF).copy(alpha = 0.4f),
                (.6389414f) to Color(0xFFD1EDFF),
                (.8049618f) to Color(0xFFA3E3A1).copy(alpha = 0.75160915f),
                (.90117526f) to Color(0xFF836EFF).copy(alpha = 0.4f),
            ),
            startX = Float.POSITIVE_INFINITY,
            endX = 0f
        )
    }
    // Spacer has no content, so without a size from the modifier or parent there may be no area
    // for the border.
    Spacer(
        modifier = modifier
            .border(width = 1.4.dp, brush = brush, shape = shape)
    )
}
