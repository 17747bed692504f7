package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Colors of a Compose ZButton: text, background brush and border, the ripple colors of the filled
 * and the stroke style, and the border color when disabled.
 */
data class ZButtonComposeStyle(
    val textColor: Color,
    val background: Brush,
    val borderColor: Color,
    val rippleColor: Color,
    val strokeColor: SolidColor,
    val strokeRippleColor: Color,
    val disabledBorderColor: Color,
)
