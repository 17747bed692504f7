package com.vallenix.android.zebraenglish.aioral.home.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Lays the content out at its design size (the room it has, over [scale]) and scales it by [scale]
 * from its start edge, in the size it takes as in its drawing.
 */
fun Modifier.scaleContent(scale: Float): Modifier = layout { measurable, constraints ->
    val maxWidth = if (constraints.hasBoundedWidth) (constraints.maxWidth / scale).toInt() else Constraints.Infinity
    val placeable = measurable.measure(Constraints(maxWidth = maxWidth))
    val height = (placeable.height * scale).roundToInt()
    layout((placeable.width * scale).roundToInt(), height) {
        placeable.placeWithLayer(0, (height - placeable.height) / 2) {
            scaleX = scale
            scaleY = scale
            transformOrigin = TransformOrigin(0f, 0.5f)
        }
    }
}
