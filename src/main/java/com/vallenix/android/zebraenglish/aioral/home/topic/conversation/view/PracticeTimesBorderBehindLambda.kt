/*
 * Draws a thin rounded outline in the given color behind whatever the modifier is attached to. The
 * stroke is 0.5 dp, converted to pixels at draw time, so its pixel width follows the screen
 * density.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Pill-shaped outline, inset by half the stroke so it stays inside the bounds
fun Modifier.practiceTimesBorderBehind(color: Color): Modifier = this.drawBehind {
    val strokeWidth = 0.5f.dp.toPx()
    // A stroke is centred on its path, so the offset is half the stroke. For example, at density 2
    // a 1 px stroke starts the rectangle at (0.5, 0.5) and draws it 1 px smaller each way.
    val corner = strokeWidth / 2
    // A corner radius of half the full height rounds the short ends completely, so a 40 px tall
    // chip gets 20 px radii.
    drawRoundRect(
        color,
        cornerRadius = CornerRadius(size.height / 2f, size.height / 2f),
        topLeft = Offset(corner, corner),
        size = Size(
            width = size.width - strokeWidth,
            height = size.height - strokeWidth
        ),
        style = Stroke(width = strokeWidth)
    )
}
