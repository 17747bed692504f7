/*
 * Supplies fixed shadow values: an elevation of 8 dp and black at 15% alpha.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ShadowStyle : ShadowComposeProvider {
    override val shadowElevation: Float
    override val color: Color

    init {
        // The rounded shape is built but not kept.
        RoundedCornerShape(20.dp)
        // Dp.value is the dp count, not pixels, so this is 8.0 at every screen density.
        this.shadowElevation = 8.dp.value

        this.color = Color.Black.copy(alpha = 0.15f)
    }
}
